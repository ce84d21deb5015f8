/*
 * Maps each fit-info case to the string resource ids shown for it: a headline and a title in every
 * case, plus a subtitle and a product title that may be null. Callers read the ids through the
 * getters and must check the two Integer getters for null before resolving them. The two conflict
 * cases share headline and title and differ only in the product title resource. Only
 * NO_RECOMMENDATION sets all four resources.
 */
package de.fenrorel.lounge.cart.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import de.fenrorel.lounge.R;

public enum MinoNiaFitInfoCase {
    CONFLICT_SCREEN(
        R.string.size_advice_onboarding_size_headline,
        R.string.size_bracketing_conflict_title,
        null,
        R.string.size_bracketing_conflict_subtitle
    ),
    CONFLICT_SCREEN_NO_FIT_INFO(
        R.string.size_advice_onboarding_size_headline,
        R.string.size_bracketing_conflict_title,
        null,
        R.string.pdp_multiple_size_conflict_explanation_title
    ),
    RECOMMENDATION(
        R.string.size_advice_onboarding_success_headline,
        R.string.size_advice_onboarding_popup_title,
        R.string.size_advice_onboarding_popup_subtitle,
        null
    ),
    RECOMMENDATION_OUT_OF_STOCK(
        R.string.size_advice_onboarding_success_headline,
        R.string.size_bracketing_recommendation_out_of_stock_title,
        R.string.size_bracketing_recommendation_out_of_stock_subtitle,
        null
    ),
    NO_RECOMMENDATION(
        R.string.size_advice_onboarding_success_headline,
        R.string.size_bracketing_no_recommendation_title,
        R.string.size_bracketing_no_recommendation_subtitle,
        R.string.size_bracketing_no_recommendation_article_info_header
    );

    private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());
    /**
     * size_advice_onboarding_size_headline for both conflict cases; the success headline for the
     * three recommendation cases.
     */
    private final int headline;
    private final int title;
    /**
     * Boxed so a case can omit it; null for CONFLICT_SCREEN and CONFLICT_SCREEN_NO_FIT_INFO.
     */
    private final Integer subTitle;
    /**
     * Null for RECOMMENDATION and RECOMMENDATION_OUT_OF_STOCK, so those cases show no product
     * title.
     */
    private final Integer productTitle;

    MinoNiaFitInfoCase(int headline, int title, Integer subTitle, Integer productTitle) {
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

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
