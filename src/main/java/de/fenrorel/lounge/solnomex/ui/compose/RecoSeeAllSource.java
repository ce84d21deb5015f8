package de.fenrorel.lounge.solnomex.ui.compose;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * Entries are captured once at class initialisation, in declaration order.
 */
public enum RecoSeeAllSource {
    BUTTON,
    CAROUSEL_CARD,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
