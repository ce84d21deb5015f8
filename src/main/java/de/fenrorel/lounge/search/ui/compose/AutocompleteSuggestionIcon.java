/*
 * Icons for autocomplete suggestions. Each constant holds an int resource id, fixed at
 * construction and returned by getResId.
 */
package de.fenrorel.lounge.search.ui.compose;

import ch.a_2;

public enum AutocompleteSuggestionIcon {
    HISTORY(2131231215);

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    private final int resId;

    AutocompleteSuggestionIcon(int resId) {
        this.resId = resId;
    }

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public final int getResId() {
        return this.resId;
    }
}
