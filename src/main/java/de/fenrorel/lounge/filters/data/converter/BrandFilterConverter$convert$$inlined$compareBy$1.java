package de.fenrorel.lounge.filters.data.converter;

import java.util.Comparator;

import filter.ui.model.BrandUiModelData;

/**
 * Orders brands by name ignoring case, so "Nike" and "nike" compare as equal.
 */
public final class BrandFilterConverter$convert$$inlined$compareBy$1<T> implements Comparator {

    final Comparator $comparator;

    public BrandFilterConverter$convert$$inlined$compareBy$1() {
        $comparator = String.CASE_INSENSITIVE_ORDER;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A null brandName throws NullPointerException; an element of another type throws
        // ClassCastException.
        return $comparator.compare(((BrandUiModelData) obj).getBrandName(), ((BrandUiModelData) obj2).getBrandName());
    }
}
