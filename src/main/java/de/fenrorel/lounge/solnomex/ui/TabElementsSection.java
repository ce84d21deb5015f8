package de.fenrorel.lounge.solnomex.ui;

import app.support2.AppHelpers;

import enums.EnumEntries;

/**
 * Declaration order sets the ordinals and the entry order; reordering the constants changes both.
 */
public enum TabElementsSection {
    TOP,
    OPEN_CAMPAIGNS,
    UPCOMING_CAMPAIGNS;

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
