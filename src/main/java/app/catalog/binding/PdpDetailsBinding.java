/*
 * Holder for the product page's reco details views. The constructor stores each reference
 * unchanged, and getRoot returns the ConstraintLayout that roots the block.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ContentBinding;

/**
 * The product page's reco details block (PdpFragmentBinder binds it under mainScrollContainer):
 * the reco header row, the price, name, brand, size and subtitle texts and the two badge compose
 * views.
 */
public final class PdpDetailsBinding implements ContentBinding {
    public final ConstraintLayout constraintLayout;
    /**
     * A nested ListItemBinding for the reco header row, not a view; its views are reached through
     * it.
     */
    public final ListItemBinding recoInclude;
    public final TextView priceRecoTextView;
    public final TextView recoArticleName;
    public final TextView recoArticleBrand;
    public final TextView recoArticleSize;
    public final TextView recoArticleSubtitle;
    /**
     * Both badges are ComposeViews, so their content is composed into them rather than set as text
     * like the fields above.
     */
    public final ComposeView bestPriceEverComposeView;
    public final ComposeView pdpPriceRangeBadgeComposeView;

    /**
     * Arguments map to fields in the same order. The five TextViews share a type, so their order
     * must match the declaration.
     */
    public PdpDetailsBinding(ConstraintLayout constraintLayout, ListItemBinding recoInclude, TextView priceRecoTextView,
            TextView recoArticleName, TextView recoArticleBrand, TextView recoArticleSize, TextView recoArticleSubtitle,
            ComposeView bestPriceEverComposeView, ComposeView pdpPriceRangeBadgeComposeView) {
        this.constraintLayout = constraintLayout;
        this.recoInclude = recoInclude;
        this.priceRecoTextView = priceRecoTextView;
        this.recoArticleName = recoArticleName;
        this.recoArticleBrand = recoArticleBrand;
        this.recoArticleSize = recoArticleSize;
        this.recoArticleSubtitle = recoArticleSubtitle;
        this.bestPriceEverComposeView = bestPriceEverComposeView;
        this.pdpPriceRangeBadgeComposeView = pdpPriceRangeBadgeComposeView;
    }

    @Override
    public View getRoot() {
        return constraintLayout;
    }
}
