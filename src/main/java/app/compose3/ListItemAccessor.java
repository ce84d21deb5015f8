/*
 * Maps a list position to a value chosen by kind. Kinds 1 and 6 return the type of the
 * CampaignModel or CampaignBlockUiModel at that index, and kind 8 returns the string "0". Every
 * other kind returns null after fetching the element. Each branch calls items.get first, so an
 * index outside the list throws IndexOutOfBoundsException whatever the kind.
 */
package app.compose3;

import app.campaign.CampaignModel;
import app.catalog.uimodel.CatalogArticleUiModel;
import app.campaign.CampaignBlockUiModel;
import function.Function1;

import java.util.List;

public final class ListItemAccessor implements Function1 {
    public final int kind;
    public final List items;

    public ListItemAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The argument is read as a Number, so any boxed numeric type is accepted and truncated by
     * intValue. A null argument throws NullPointerException.
     */
    @Override public Object invoke(Object integer) {
        switch (this.kind) {
            case 0:
                this.items.get(((Number)integer).intValue());
                return null;
            case 1:
                return ((CampaignModel)this.items.get(((Number)integer).intValue())).getType();
            case 2:
                this.items.get(((Number)integer).intValue());
                return null;
            case 3:
                this.items.get(((Number)integer).intValue());
                return null;
            case 4:
                this.items.get(((Number)integer).intValue());
                return null;
            case 5:
                this.items.get(((Number)integer).intValue());
                return null;
            case 6:
                return ((CampaignBlockUiModel)this.items.get(((Number)integer).intValue())).getType();
            case 7:
                this.items.get(((Number)integer).intValue());
                return null;
            case 8:
                ((CatalogArticleUiModel)this.items.get(((Number)integer).intValue())).getClass();
                return String.valueOf(0);
            case 9:
                this.items.get(((Number)integer).intValue());
                return null;
            case 10:
                this.items.get(((Number)integer).intValue());
                return null;
            default:
                this.items.get(((Number)integer).intValue());
                return null;
        }
    }

}
