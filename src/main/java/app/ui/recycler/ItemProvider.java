package app.ui.recycler;

/**
 * Provide the item for the given position.
 */
public interface ItemProvider {
    /**
     * Maps a position to its item; the result is an untyped Object.
     */
    public abstract Object getItem(int position);
}
