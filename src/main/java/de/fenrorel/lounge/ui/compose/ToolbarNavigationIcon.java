package de.fenrorel.lounge.ui.compose;

import app.support2.AppHelpers;

import entries.EnumEntryList;

public enum ToolbarNavigationIcon {
    /**
     * Arguments are the icon first, then the content description.
     */
    BACK(2131230992, 2131951644),
    CLOSE(2131231085, 2131951654);

    private static final EnumEntryList ENTRIES = AppHelpers.enumEntries(values());
    private final int contentDescriptionRes;
    private final int iconRes;

    /**
     * Both are plain ints, so the compiler cannot catch a swapped argument order.
     */
    ToolbarNavigationIcon(int iconRes, int contentDescriptionRes) {
        this.iconRes = iconRes;
        this.contentDescriptionRes = contentDescriptionRes;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final int getContentDescriptionRes() {
        return this.contentDescriptionRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
