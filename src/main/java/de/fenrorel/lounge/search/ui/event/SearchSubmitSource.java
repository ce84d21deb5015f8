/*
 * Four submit-source constants, gathered in declaration order into one entries list that is built
 * once when the class initializes and returned by getEntries.
 */
package de.fenrorel.lounge.search.ui.event;

import enums.EnumEntries;
import com.google.common.util.concurrent.EnumEntryLists;

public enum SearchSubmitSource {
    SUGGESTED_TERM,
    AUTOCOMPLETE,
    INPUT_FIELD,
    HISTORY;

    public static final EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntryLists.of(values());
}
