/*
 * Table from each CategoriesAction ordinal to a case number from 1 to 4, used to switch over the
 * enum.
 */
package app.filters2;

import de.fenrorel.lounge.filters.ui.model.CategoriesAction;

// Maps CategoriesAction ordinals to switch case indices.
public abstract class CategoriesActionOrdinals {
    public static final int[] $SwitchMap$de$zalando$lounge$filters$ui$model$CategoriesAction;

    static {
        // The array is sized to every constant, so a constant without an entry reads 0.
        int[] ordinals = new int[CategoriesAction.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is swallowed so that
            // its slot stays 0 instead of class initialization failing.
            ordinals[CategoriesAction.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoriesAction.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoriesAction.LOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoriesAction.CLEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$filters$ui$model$CategoriesAction = ordinals;
    }
}
