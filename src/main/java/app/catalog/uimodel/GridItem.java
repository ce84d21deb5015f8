package app.catalog.uimodel;

public interface GridItem {

    /**
     * The number of cells that this item should span on the grid.
     */
    default int getSpanCount() {
        // Items that do not override this span two cells.
        return 2;
    }

    String getId();
}
