/*
 * Each constant binds a fixed set of Android string resource ids for one screen case. The headline
 * and title are always present as ints, while the subtitle and product title are boxed Integers
 * that are null where a case shows none.
 */
package de.fenrorel.lounge.dordalix.ui.model;

import de.fenrorel.lounge.R;
import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

public enum MinoNiaFitInfoCase {
    /**
     * The two conflict cases share the same headline and title, have no subtitle, and differ only
     * in their product title.
     */
    CONFLICT_SCREEN(R.string.bracketing_multi_size_selection_title, R.string.bracketing_multi_size_selection_conflict_title, null, R.string.bracketing_multi_size_select_sizes_product_title),
    CONFLICT_SCREEN_NO_FIT_INFO(R.string.bracketing_multi_size_selection_title, R.string.bracketing_multi_size_selection_conflict_title, null, R.string.bracketing_multi_size_select_sizes_no_fit_info_product_title),
    /**
     * The three cases with the recommendation headline all supply a subtitle. Only
     * NO_RECOMMENDATION also supplies a product title.
     */
    RECOMMENDATION(R.string.bracketing_multi_size_selection_recommendation_headline, R.string.bracketing_multi_size_selection_recommendation_title, R.string.bracketing_multi_size_selection_recommendation_sub_title, null),
    RECOMMENDATION_OUT_OF_STOCK(R.string.bracketing_multi_size_selection_recommendation_headline, R.string.bracketing_multi_size_selection_out_of_stock_title, R.string.bracketing_multi_size_no_recommendation_sub_title, null),
    NO_RECOMMENDATION(R.string.bracketing_multi_size_selection_recommendation_headline, R.string.bracketing_multi_size_no_recommendation_title, R.string.bracketing_multi_size_selection_no_recommendation_sub_title, R.string.bracketing_multi_size_select_sizes_no_recommendation_product_title);

    /**
     * Built once from values() at class load, so getEntries returns the same list on every call
     * instead of copying an array.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final int headline;
    /**
     * Boxed so that absence can be null. Unboxing a null here into an int resource id throws
     * NullPointerException, so check it first.
     */
    private final Integer productTitle;
    private final Integer subTitle;
    private final int title;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Arguments come in the order headline, title, subTitle, productTitle, which differs from the
     * field order above. Keep the constants above in this same order.
     */
    private MinoNiaFitInfoCase(int headline, int title, Integer subTitle, Integer productTitle) {
        this.headline = headline;
        this.title = title;
        this.subTitle = subTitle;
        this.productTitle = productTitle;
    }

    public final int getHeadline() {
        return this.headline;
    }

    public final Integer getProductTitle() {
        return this.productTitle;
    }

    public final Integer getSubTitle() {
        return this.subTitle;
    }

    public final int getTitle() {
        return this.title;
    }
}
