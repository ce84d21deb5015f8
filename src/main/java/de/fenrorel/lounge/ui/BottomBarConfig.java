package de.fenrorel.lounge.ui;

import navigation.TabCompanion;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

/**
 * The home shell's bottom bar: its tabs and the buttons that its clicks are tracked under.
 */
public final class BottomBarConfig {

    /**
     * There is no cart entry here, so tabs and buttons do not pair one to one.
     */
    public enum Tab {
        TAB_HOME,
        TAB_ACCOUNT,
        TAB_RECENT,
        TAB_SEARCH;
    
        public static final TabCompanion Companion = new TabCompanion();
        private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum Button {
        BUTTON_HOME,
        BUTTON_CART,
        BUTTON_ACCOUNT,
        BUTTON_RECENT,
        BUTTON_SEARCH;

        /**
         * Built once from values(); entries follow the declaration order above.
         */
        private static final EnumEntries $ENTRIES = EnumEntryLists.of(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
