package de.fenrorel.lounge.solnomex.ui.model;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * There are only two constants; values() and the cached entries keep this order.
 */
public enum TabStripAnimation {
    PUSH_IN,
    PUSH_OUT,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
