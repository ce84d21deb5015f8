/*
 * Renders one item of a lazy list of CampaignModel pages, taking an item scope, an index, a
 * composer and change flags. It first works out whether the scope and the index changed, then
 * skips the item when the flags and the composer allow it. A CarouselArticleUiModel becomes a
 * ProductTile whose click callback is remembered against itemContent, the index and the model. A
 * SeeAllArticleUiModel becomes an IconTextButton sized from insetsState, with a remembered
 * callback over selectedState handed to b_2.h. Any other model throws
 * NoWhenBranchMatchedException.
 */
package app.compose3;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import functions.Function0;
import functions.Function2;
import functions.FourArgFunction;
import app.campaign.CampaignModel;
import app.campaign.CarouselArticleUiModel;
import app.campaign.SeeAllArticleUiModel;
import app.catalog.uimodel.CatalogArticleUiModel;
import product.ProductTiles;
import article.ui.IconButtonRow;
import article.ui.MiniArticleUiPropertiesDefaults;
import lazy.ItemScope;
import modifier.ComposeState;
import modifier.ModifierFill;
import unit.DpValue;

public final class PageListContent implements FourArgFunction {
    public final List pages;
    public final Function2 itemContent;
    public final androidx.compose.runtime.W_2 selectedState;
    public final Function0 onDismiss;
    public final androidx.compose.runtime.W_2 insetsState;

    public PageListContent(List list, Function2 function2, androidx.compose.runtime.W_2 selected, Function0 function0, androidx.compose.runtime.W_2 insets) {
        this.pages = list;
        this.itemContent = function2;
        this.selectedState = selected;
        this.onDismiss = function0;
        this.insetsState = insets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;

        ItemScope itemScope = (ItemScope) obj;
        int intValue3 = ((Number) obj2).intValue();
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
        int intValue2 = ((Number) obj4).intValue();

        // Mask 6 covers the item scope. If the caller left those bits at zero, the composer is
        // asked whether the scope changed, giving 4 for changed and 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            boolean changedInstance = ((androidx.compose.runtime.r_2) composer).f(itemScope);
            intValue = (changedInstance ? 4 : 2) | intValue2;
        } else {
            intValue = intValue2;
        }

        int dirty = intValue;
        // Mask 0x30 does the same for the index, giving 32 when it changed and 16 when it did not.
        if ((intValue2 & 0x30) == 0) {
            boolean changed2 = ((androidx.compose.runtime.r_2) composer).d(intValue3);
            dirty |= changed2 ? 32 : 16;
        }

        // 146 is 0x92, so composing is skipped only when bits 0x80, 0x10 and 0x02 are set and bit
        // 0x01 is clear. For example, dirty 0x92 gives false, while 0x94 (scope changed) gives
        // true.
        boolean shouldCompose = (dirty & 0x93) != 146;
        androidx.compose.runtime.r_2 r_24 = (androidx.compose.runtime.r_2) composer;
        // N receives bit 0 and the compose decision; when it returns false, the else branch calls
        // Q instead.
        if (r_24.N(dirty & 1, shouldCompose)) {
            // List.get throws IndexOutOfBoundsException for an index outside pages.
            CampaignModel model = (CampaignModel) this.pages.get(intValue3);
            r_24.V(-1540672939);
            boolean isCarousel = model instanceof CarouselArticleUiModel;
            androidx.compose.runtime.S_2 emptySlot = androidx.compose.runtime.l_2.a;

            if (isCarousel) {
                r_24.V(-1540633973);
                CatalogArticleUiModel model2 = ((CarouselArticleUiModel) model).catalogArticleUiModel;
                r_24.V(-1746271574);
                Function2 function2 = this.itemContent;
                // The callback is rebuilt when itemContent or the model changed, or when the index
                // changed. The index counts as changed either when the dirty bits say 32 or when
                // they are undecided and the composer reports a change.
                boolean z3 = r_24.f(function2)
                        | ((dirty & 0x70 ^ 0x30) > 32 && r_24.d(intValue3) || (dirty & 0x30) == 32)
                        | r_24.f(model);
                Object remembered = r_24.K();
                // emptySlot marks a slot that was never written, so the first composition always
                // creates the callback.
                if (z3 || remembered == emptySlot) {
                    remembered = new ClickCallback(function2, intValue3, (CarouselArticleUiModel) model, 0);
                    r_24.f0(remembered);
                }
                Function0 function02 = (Function0) remembered;
                r_24.p(false);
                ProductTiles.ProductTile(model2, function02, null, null, MiniArticleUiPropertiesDefaults.create(4, MiniArticleUiPropertiesDefaults.defaultImageSize, 0L), r_24, 0, 12);
                r_24.p(false);
            } else {
                // Any model that is neither carousel nor see-all ends here, and the group just
                // opened is closed with p(false) before the throw.
                if (!(model instanceof SeeAllArticleUiModel)) {
                    r_24.V(1197226862);
                    r_24.p(false);
                    throw new NoWhenBranchMatchedException();
                }
                r_24.V(-1540145103);
                r_24.V(5004770);
                androidx.compose.runtime.W_2 selected = this.selectedState;
                boolean changedInstance3 = r_24.f(selected);
                Object nonParams = r_24.K();
                if (changedInstance3 || nonParams == emptySlot) {
                    // A kind 0 SwitchLambda reads the Function0 currently held in selectedState
                    // and invokes it.
                    nonParams = new SwitchLambda(0, selected);
                    r_24.f0(nonParams);
                }
                Function0 onClick = (Function0) nonParams;
                r_24.p(false);
                androidx.compose.runtime.b_2.h(onClick, r_24);
                SeeAllArticleUiModel seeAllArticle = (SeeAllArticleUiModel) model;
                String imageUrl = seeAllArticle.image;
                // A null image becomes an empty string before it goes to IconTextButton.
                if (imageUrl == null) {
                    imageUrl = "";
                }

                // The DpValue in insetsState is read on each composition and passed with
                // ModifierFill to o0_2.d.
                ComposeState modifier2 = androidx.compose.foundation.layout.o0_2.d(ModifierFill.instance, ((DpValue) insetsState.getValue()).value);
                IconButtonRow.IconTextButton(imageUrl, seeAllArticle.buttonText, onDismiss, modifier2, r_24, 0);
                r_24.p(false);
            }

            // Closes the group opened before the model type was checked.
            r_24.p(false);
        } else {
            r_24.Q();
        }

        return kotlin.Unit.INSTANCE;
    }
}
