/*
 * Enumerates eleven theme types, each bound to a fixed int that getResId returns.
 */
package de.fenrorel.lounge.theme.model;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum ThemeType {
    Home(2132017439),
    FullScreen(2132017446),
    SplashScreen(2132017449),
    FullScreenDarkStatusBar(2132017447),
    FullScreenDialog(2132017448),
    AlertDialogTheme(2132017440),
    Dialog(2132017443),
    DialogSelection(2132017444),
    DialogActivityTheme(2132017445),
    Translucent(2132017450),
    Consent(2132017442);

    /**
     * Built once at class initialization, so every getEntries call returns the same list object.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private final int resId;

    public final int getResId() {
        return resId;
    }

    ThemeType(int value) {
        resId = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
