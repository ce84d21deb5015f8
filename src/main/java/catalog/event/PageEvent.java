/*
 * Marker interface adding no members to AdapterLookup, implemented by LoadMoreEvent and
 * RetryLoadingClickEvent.
 */
package catalog.event;

public interface PageEvent extends AdapterLookup {
}
