/*
 * Holds a comparator that orders MaterialUiModelData by material name, ignoring case, through
 * String.CASE_INSENSITIVE_ORDER.
 */
package de.fenrorel.lounge.filters.data.converter;

import java.util.Comparator;

import filter.ui.model.MaterialUiModelData;

public final class MaterialFilterConverter {

    public final static int $stable = 0;

    public static final class MaterialNameComparator<T> implements Comparator {

        final Comparator comparator;

        public MaterialNameComparator() {
            comparator = String.CASE_INSENSITIVE_ORDER;
        }

        @Override
        public final int compare(Object first, Object second) {
            // Both arguments are cast, so other element types throw ClassCastException. For
            // example, "cotton" sorts before "Wool" here, though natural String order puts "Wool"
            // first.
            return comparator.compare(((MaterialUiModelData) first).getMaterialName(), ((MaterialUiModelData) second).getMaterialName());
        }
    }
}
