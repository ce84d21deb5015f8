/*
 * Ties each of three fit outcomes to a string resource id. The constructor sets the id for each
 * constant, and getSizeAdviceResId reads it back.
 */
package de.fenrorel.lounge.pdp.ui.model;

import de.fenrorel.lounge.R;

import sizeadvice.RecommendedOffsetCompanion;

public enum RecommendedOffset {
    TOO_SMALL_ARTICLE(R.string.size_advice_fit_small),
    TOO_LARGE_ARTICLE(R.string.size_advice_fit_big),
    STANDARD_RECOMMENDATION(R.string.size_advice_fit_normal);

    /**
     * Created once when the enum class initializes, after all three constants already exist.
     */
    public static final RecommendedOffsetCompanion Companion = new RecommendedOffsetCompanion();
    private final int sizeAdviceResId;

    RecommendedOffset(int sizeAdviceResId) {
        this.sizeAdviceResId = sizeAdviceResId;
    }

    public final int getSizeAdviceResId() {
        return sizeAdviceResId;
    }
}
