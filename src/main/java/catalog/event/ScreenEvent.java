package catalog.event;

/**
 * Marker for screen-level events; it adds nothing to `AdapterLookup`.
 */
public interface ScreenEvent extends AdapterLookup {
}
