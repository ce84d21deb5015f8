/*
 * Captures a click handler, a list position and an item so a click can be reported later through a
 * no-argument call. invoke branches on classId: cases 0 to 3 call the handler as a Function2 with
 * the boxed position and the item, while any other classId wraps position and item in an
 * AddToCartClickEvent and calls the handler as a Function1.
 */
package app.compose3;

import app.search.ui.SuggestedBrandUiModel;
import app.catalog.uimodel.CatalogArticleUiModel;
import app.catalog.uimodel.Product;
import catalog.event.AddToCartClickEvent;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.campaign.CarouselArticleUiModel;
import ui.miravio.MiraVioCampaignItem;

public final class ClickCallback implements Function0 {
    public final int classId;
    /**
     * Typed as the common Function supertype because its arity depends on classId: it must be a
     * Function2 for classId 0 to 3 and a Function1 otherwise, or the cast in invoke throws.
     */
    public final Function onClick;
    public final int position;
    public final Object item;

    public ClickCallback(Function onClick, int position, Object item, int classId) {
        this.classId = classId;
        this.onClick = onClick;
        this.position = position;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int position = this.position;
        Function onClick = this.onClick;
        Object item = this.item;
        switch (this.classId) {
            case 0:
                ((Function2) onClick).invoke(Integer.valueOf(position), (CarouselArticleUiModel) item);
                return Unit.INSTANCE;
            case 1:
                ((Function2) onClick).invoke(Integer.valueOf(position), (SuggestedBrandUiModel) item);
                return Unit.INSTANCE;
            // Unlike the other Function2 branches, this one passes the campaign taken from the
            // MiraVioCampaignItem, not the item itself.
            case 2:
                ((Function2) onClick).invoke(Integer.valueOf(position), ((MiraVioCampaignItem) item).getCampaign());
                return Unit.INSTANCE;
            case 3:
                ((Function2) onClick).invoke(Integer.valueOf(position), (Product) item);
                return Unit.INSTANCE;
            default:
                CatalogArticleUiModel catalogArticleUiModel = (CatalogArticleUiModel) item;
                // For example position 3 and an article yield one event carrying both, passed as
                // the single argument.
                AddToCartClickEvent addToCartClickEvent = new AddToCartClickEvent(position, catalogArticleUiModel);
                ((Function1) onClick).invoke(addToCartClickEvent);
                return Unit.INSTANCE;
        }
    }
}
