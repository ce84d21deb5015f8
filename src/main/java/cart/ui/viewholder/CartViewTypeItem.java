/*
 * Describes one cart row kind by an int viewType. The constructor maps it once to the layout
 * resource given to LayoutItem and to a CartViewTypePool ordinal, and createViewHolder picks the
 * holder class for the inflated view. Unknown values fall to the campaign layout and ordinal and
 * to FallbackCartViewHolder.
 */
package cart.ui.viewholder;

import android.view.View;

import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool;

import app.multiadapter.BaseViewHolder;
import app.ui.list.LayoutItem;

public final class CartViewTypeItem extends LayoutItem {
    public final int viewType;
    public final int viewTypeOrdinal;

    public CartViewTypeItem(int viewType) {
        super(layoutResource(viewType));
        this.viewType = viewType;
        this.viewTypeOrdinal = viewTypeOrdinal(viewType);
    }

    // any view type other than 1, 2 or 3 uses the campaign layout
    private static int layoutResource(int viewType) {
        int returnVal = 2131558448;
        if (viewType == 1) {
            returnVal = 2131558757;
        } else if (viewType == 2) {
            returnVal = 2131558447;
        } else if (viewType == 3) {
            returnVal = 2131558451;
        }
        return returnVal;
    }

    /**
     * Uses the same 1, 2, 3 and default split as layoutResource, so for example viewType 2 gets
     * both layout 2131558447 and VIEW_TYPE_FIRST_CAMPAIGN.
     */
    private static int viewTypeOrdinal(int viewType) {
        int viewTypeOrdinal = CartViewTypePool.VIEW_TYPE_CAMPAIGN.ordinal();
        if (viewType == 1) {
            viewTypeOrdinal = CartViewTypePool.VIEW_TYPE_DELIVERY_PROMISE.ordinal();
        } else if (viewType == 2) {
            viewTypeOrdinal = CartViewTypePool.VIEW_TYPE_FIRST_CAMPAIGN.ordinal();
        } else if (viewType == 3) {
            viewTypeOrdinal = CartViewTypePool.VIEW_TYPE_FOOTER.ordinal();
        }
        return viewTypeOrdinal;
    }

    @Override
    public final int getViewType() {
        int ordinal;
        switch (this.viewType) {
            case 0:
                ordinal = this.viewTypeOrdinal;
                break;
            case 1:
                ordinal = this.viewTypeOrdinal;
                break;
            case 2:
                ordinal = this.viewTypeOrdinal;
                break;
            default:
                ordinal = this.viewTypeOrdinal;
        }

        return ordinal;
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        BaseViewHolder holder;
        switch (this.viewType) {
            case 0:
                holder = new TextItemViewHolder(view);
                break;
            case 1:
                holder = new AlertViewHolder(view);
                break;
            case 2:
                holder = new TextItemViewHolder(view);
                break;
            default:
                holder = new FallbackCartViewHolder(view);
        }

        return holder;
    }
}
