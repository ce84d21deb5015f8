package app.catalog.binding;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxSimpleListItem;

/**
 * The highlights row of the product details: the row, its dot, the chips of the highlights and
 * the row's value item.
 */
public final class HighlightsItemBinding implements ContentBinding {
    public final View highlightsItem;
    public final View bookDot;
    public final ChipGroup chipGroup;
    public final LuxSimpleListItem priceValue;

    public HighlightsItemBinding(View highlightsItem, View bookDot, ChipGroup chipGroup, LuxSimpleListItem priceValue) {
        this.highlightsItem = highlightsItem;
        this.bookDot = bookDot;
        this.chipGroup = chipGroup;
        this.priceValue = priceValue;
    }

    @Override
    public View getRoot() {
        return highlightsItem;
    }
}
