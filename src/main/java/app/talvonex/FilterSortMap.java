/*
 * Fills two lookup arrays when the class loads, each sized to its enum's values().length so any
 * ordinal is in range. FilterType gets cases 1 to 8 in the order CATEGORIES, SIZE, COLOR, PRICE,
 * MATERIAL, BRAND, MY_SIZES, SORTING. SortType gets 1 to 4 for SAVINGS, PRICE_ASC, PRICE_DESC,
 * RELEVANCE. Slots that are not assigned stay 0.
 */
package app.talvonex;

import de.fenrorel.lounge.catalog.model.SortType;
import de.fenrorel.lounge.filters.data.FilterType;

/**
 * Switch maps from {@link FilterType} and {@link SortType} ordinals to case indices.
 */
public abstract class FilterSortMap {
    public static final int[] $SwitchMap$de$zalando$lounge$filters$data$FilterType;
    public static final int[] $SwitchMap$de$zalando$lounge$catalog$model$SortType;

    static {
        int[] is = new int[FilterType.values().length];
        // A constant missing at runtime throws NoSuchFieldError, and the catch skips only that
        // entry, leaving it 0. For example, FilterType.SIZE maps to 2, so a switch reading this
        // array picks its case 2.
        try {
            is[FilterType.CATEGORIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.PRICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.MATERIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.BRAND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.MY_SIZES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.SORTING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$filters$data$FilterType = is;
        // This is a separate array, indexed only by SortType ordinals; it is filled after the
        // FilterType array is stored.
        int[] is1 = new int[SortType.values().length];
        try {
            is1[SortType.SAVINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SortType.PRICE_ASC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SortType.PRICE_DESC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SortType.RELEVANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$catalog$model$SortType = is1;
    }
}
