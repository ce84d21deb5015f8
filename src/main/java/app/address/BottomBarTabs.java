/*
 * Chooses the ordered bottom-bar tab set from one boolean switch.
 */
package app.address;

import de.fenrorel.lounge.ui.BottomBarConfig;

public final class BottomBarTabs {
    public static BottomBarConfig.Tab[] tabsFor(boolean isNitroEnabled) {
        // True gives home, search, recent, account; false drops search and puts account before
        // recent; each call returns a fresh array.
        return isNitroEnabled ? new BottomBarConfig.Tab[]{BottomBarConfig.Tab.TAB_HOME, BottomBarConfig.Tab.TAB_SEARCH, BottomBarConfig.Tab.TAB_RECENT, BottomBarConfig.Tab.TAB_ACCOUNT} : new BottomBarConfig.Tab[]{BottomBarConfig.Tab.TAB_HOME, BottomBarConfig.Tab.TAB_ACCOUNT, BottomBarConfig.Tab.TAB_RECENT};
    }
}
