/*
 * Button kinds for an error screen, each carrying a string resource id. Home and Custom share one
 * id, so anything looked up from it is the same for both.
 */
package de.fenrorel.lounge.ui.compose;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum GeneralErrorButtonType {
    Retry(2131952078),
    Home(2131951896),
    Custom(2131951896);

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final int stringResId;

    GeneralErrorButtonType(int stringResId) {
        this.stringResId = stringResId;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the id passed to the constructor, unchanged.
     */
    public final int getStringResId() {
        return this.stringResId;
    }
}
