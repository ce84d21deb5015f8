package de.fenrorel.lounge.sso;

import entries.EnumEntryList;
import app.support2.AppHelpers;

public enum AuthenticateType {
    LOGIN,
    REGISTER,
    RESET_PASSWORD,
    STEP_UP;

    /**
     * Built once from values(), so reordering constants reorders these entries.
     */
    private static final EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
