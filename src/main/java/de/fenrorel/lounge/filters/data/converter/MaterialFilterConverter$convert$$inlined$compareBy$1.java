package de.fenrorel.lounge.filters.data.converter;

import java.util.Comparator;

import filter.ui.model.MaterialUiModelData;

/**
 * Orders materials by name ignoring case, so "Cotton" and "cotton" compare as equal.
 */
public final class MaterialFilterConverter$convert$$inlined$compareBy$1<T> implements Comparator {

    final Comparator $comparator;

    public MaterialFilterConverter$convert$$inlined$compareBy$1() {
        $comparator = String.CASE_INSENSITIVE_ORDER;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A null materialName throws NullPointerException; an element of another type throws
        // ClassCastException.
        return $comparator.compare(((MaterialUiModelData) obj).getMaterialName(), ((MaterialUiModelData) obj2).getMaterialName());
    }
}
