/*
 * Assigns the given tracker straight to a SortDialogFragment's tracker field, with no null check.
 */
package de.fenrorel.lounge.catalog.ui;

import de.fenrorel.lounge.catalog.tracking.CatalogTracker;

public final class SortDialogFragment_MembersInjector {
    public static void injectTracker(SortDialogFragment instance, CatalogTracker tracker) {
        instance.tracker = tracker;
    }
}
