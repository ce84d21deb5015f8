package de.fenrorel.lounge.solnomex.ui.compose;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * Same constants as RecoSeeAllSource, but a separate type, so the values don't convert.
 */
public enum SeeAllSource {
    BUTTON,
    CAROUSEL_CARD,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
