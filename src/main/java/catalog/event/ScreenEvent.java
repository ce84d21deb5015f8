package catalog.event;

/**
 * Marker for screen-level events; it adds nothing to `AdapterLookup`.
 */
public interface ScreenEvent extends AdapterLookup {

    /**
     * The empty search results' grid reports whether it still shows its items, that is whether
     * the first item on screen lies within them.
     */
    final class VisibilityChanged implements ScreenEvent {
        public final boolean isVisible;

        public VisibilityChanged(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }
}
