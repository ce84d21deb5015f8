package search.ui;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Every kind does the same thing: read items at the given index and return null.
 */
public final class ItemIndexAction implements Ti.c_2 {

    public final int kind;

    public final ImmutableList items;


    public ItemIndexAction(ImmutableList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // obj must be a Number; the result of get is discarded.
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
