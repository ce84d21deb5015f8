package de.fenrorel.lounge.solnomex.ui.model;

import kotlin.enums.EnumEntries;

import app.support2.AppHelpers;

/**
 * The entries list is built once and shared by every getEntries call.
 */
public enum CarouselItemType {
    ARTICLE,
    CAMPAIGN,
    TP4U_ARTICLE,
    SEE_ALL,

    ;

    private static final EnumEntries entries = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
