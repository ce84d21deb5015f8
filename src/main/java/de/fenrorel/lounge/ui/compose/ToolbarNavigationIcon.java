/*
 * Toolbar navigation icons, BACK and CLOSE, each pairing an icon resource id with a
 * content-description resource id. getEntries returns both in declaration order.
 */
package de.fenrorel.lounge.ui.compose;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum ToolbarNavigationIcon {
    BACK(2131230992, 2131951644),
    CLOSE(2131231085, 2131951654);

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final int contentDescriptionRes;
    private final int iconRes;

    /**
     * The icon id comes first, then the content description, so the first number of BACK is its
     * icon id and the second is its description id.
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
