/*
 * Declares no members of its own; it only extends AdapterLookup.
 */
package support;

import adapter.AdapterLookup;

public interface ResultMarkerB extends AdapterLookup {
}
