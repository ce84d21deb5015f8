/*
 * Placeholder list entry marking a load failure; FAILED is a shared instance with view type 6, and
 * all instances compare equal with one constant hash.
 */
package app.catalog.uimodel;

/**
 * Special {@link ListItem} used to indicate a failure to load items.
 */
public final class FailedItem extends ListItem {

    public static final FailedItem FAILED = new FailedItem(6);

    public FailedItem(int type) {
        super(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedItem)) {
            return false;
        }
        return true;
    }

    @Override
    public long getId() {
        // -2 keeps this id apart from LoadingItem's -1.
        return -2;
    }

    @Override
    public int hashCode() {
        return -272759093;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
