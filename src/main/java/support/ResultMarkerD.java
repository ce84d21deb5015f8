package support;

import adapter.AdapterLookup;

/**
 * Marker interface; adds nothing beyond what AdapterLookup already declares.
 */
public interface ResultMarkerD extends AdapterLookup {
}
