/*
 * Holds a comparator that orders BrandUiModelData by brand name without regard to case, delegating
 * to String.CASE_INSENSITIVE_ORDER.
 */
package de.fenrorel.lounge.filters.data.converter;

import java.util.Comparator;

import filter.ui.model.BrandUiModelData;

public final class BrandFilterConverter {

    public final static int $stable = 0;

    public static final class BrandNameComparator<T> implements Comparator {

        final Comparator comparator;

        public BrandNameComparator() {
            comparator = String.CASE_INSENSITIVE_ORDER;
        }

        @Override
        public final int compare(Object first, Object second) {
            // Both arguments are cast, so other element types throw ClassCastException. For
            // example, "adidas" sorts before "Boss" here, though natural String order puts "Boss"
            // first.
            return comparator.compare(((BrandUiModelData) first).getBrandName(), ((BrandUiModelData) second).getBrandName());
        }
    }
}
