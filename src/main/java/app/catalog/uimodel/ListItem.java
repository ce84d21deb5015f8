package app.catalog.uimodel;

import uimodel.IdentifiableUiModel;

/**
 * Base for list items with a fixed view type.
 */
public abstract class ListItem implements IdentifiableUiModel {

    public final int type;

    public ListItem(int type) {
        this.type = type;
    }

    /**
     * Final, so subclasses cannot change the view type fixed at construction.
     */
    @Override
    public final int getType() {
        return type;
    }
}
