/*
 * Builds a table from each MinoNiaFitInfoCase ordinal to a case number from 1 to 5, for use by
 * switch statements over that enum; the static initializer fills it once, when the class loads.
 */
package app.dordalix;

import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase;

public abstract class FitInfoCaseMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$dordalix$ui$model$MinoNiaFitInfoCase;

    static {
        // The array is sized by the enum's constant count at run time, and unset slots stay 0.
        // Each store sits in its own try, so a constant missing at run time leaves its slot 0
        // while the rest still fill.
        int[] map = new int[MinoNiaFitInfoCase.values().length];
        try {
            map[MinoNiaFitInfoCase.CONFLICT_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinoNiaFitInfoCase.CONFLICT_SCREEN_NO_FIT_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinoNiaFitInfoCase.NO_RECOMMENDATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinoNiaFitInfoCase.RECOMMENDATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinoNiaFitInfoCase.RECOMMENDATION_OUT_OF_STOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$dordalix$ui$model$MinoNiaFitInfoCase = map;
    }
}
