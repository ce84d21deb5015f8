package de.fenrorel.lounge.ui.compose;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum GeneralErrorButtonType {
    Retry(2131952078),
    /**
     * Home and Custom share one string resource, so both show the same label.
     */
    Home(2131951896),
    Custom(2131951896);

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());
    private final int stringResId;

    GeneralErrorButtonType(int stringResId) {
        this.stringResId = stringResId;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
