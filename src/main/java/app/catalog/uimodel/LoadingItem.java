/*
 * Placeholder list entry marking loading; LOADING is a shared instance with view type 2, and any
 * two instances compare equal, whatever their type, with one constant hash.
 */
package app.catalog.uimodel;

/**
 * Special {@link ListItem} used to indicate an item is loading.
 */
public final class LoadingItem extends ListItem {

    public static final LoadingItem LOADING = new LoadingItem(2);

    public LoadingItem(int type) {
        super(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingItem)) {
            return false;
        }
        return true;
    }

    @Override
    public long getId() {
        // -1 keeps this id apart from FailedItem's -2.
        return -1;
    }

    @Override
    public int hashCode() {
        return 1557643374;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
