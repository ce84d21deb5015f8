package de.fenrorel.lounge.catalog.ui;

import de.fenrorel.lounge.catalog.tracking.CatalogTracker;

/**
 * Assigns the given tracker straight to a SortDialogTabletFragment's tracker field, with no null
 * check.
 */
public final class SortDialogTabletFragment_MembersInjector {
    public static void injectTracker(SortDialogTabletFragment instance, CatalogTracker tracker) {
        instance.tracker = tracker;
    }
}
