package de.fenrorel.lounge.article.ui.model;

import de.fenrorel.lounge.R;

import enums.EnumEntries;

import offsets.Companion;

import com.google.common.util.concurrent.EnumEntryLists;

/**
 * Three size-advice outcomes for an article, each carrying the string resource id of its advice
 * text; getEntries returns a list built once from values() when the enum loads.
 */
public enum RecommendedOffset {
    TOO_SMALL_ARTICLE(R.string.recommended_offset_too_small_t1),
    TOO_LARGE_ARTICLE(R.string.recommended_offset_too_large_t1),
    STANDARD_RECOMMENDATION(R.string.recommended_offset_standard_t1);

    private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());
    public static final Companion Companion = new Companion();
    /**
     * Set once by the constructor and read only through getSizeAdviceResId.
     */
    private final int sizeAdviceResId;

    RecommendedOffset(int id) {
        sizeAdviceResId = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getSizeAdviceResId() {
        return sizeAdviceResId;
    }
}
