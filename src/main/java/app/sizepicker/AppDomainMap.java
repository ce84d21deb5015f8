/*
 * Precomputes, at class load, a table from AppDomain ordinal to case number: UK 1, FR 2, BEFR 3,
 * CHFR 4, ES 5, IT 6. Every other domain keeps 0.
 */
package app.sizepicker;

import de.fenrorel.lounge.appdomain.model.AppDomain;

/**
 * Switch map from {@link AppDomain} ordinals to case indices.
 */
public abstract class AppDomainMap {
    public static final int[] $SwitchMap$de$zalando$lounge$appdomain$model$AppDomain;

    static {
        // The array is sized from values().length, so every ordinal is a valid index. A
        // NoSuchFieldError for an absent constant is swallowed, and that slot stays 0.
        int[] is = new int[AppDomain.values().length];
        try {
            is[AppDomain.UK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppDomain.FR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppDomain.BEFR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppDomain.CHFR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppDomain.ES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppDomain.IT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$appdomain$model$AppDomain = is;
    }
}
