/*
 * Three display states of the search field, with the entries object built once at class load.
 */
package de.fenrorel.lounge.search.ui.compose;

import ch.a_2;

public enum SearchFieldState {
    COLLAPSED,
    EXPANDED,
    NON_EXPANDABLE;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
