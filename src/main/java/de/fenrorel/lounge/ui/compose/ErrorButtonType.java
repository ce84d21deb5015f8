/*
 * Lists the button kinds an error dialog can show, each carrying the Android string resource id
 * for its label, read through getStringResId().
 */
package de.fenrorel.lounge.ui.compose;

import de.fenrorel.lounge.R;

import com.google.common.util.concurrent.EnumEntryLists;

import Ni.a_2;

public enum ErrorButtonType {
    Retry(R.string.compose_common_error_dialog_retry),
    Home(R.string.compose_common_error_dialog_home),
    Custom(R.string.compose_common_error_dialog_home);

    /**
     * Built once from values() when the enum class loads, so getEntries() returns the same list
     * object on every call.
     */
    private static final a_2 entries = EnumEntryLists.of(values());
    private final int stringResId;

    ErrorButtonType(int stringResId) {
        this.stringResId = stringResId;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
