/*
 * Fills, at class load, a table mapping each BottomBarConfig.Tab ordinal to a switch case number:
 * home 1, account 2, recent 3, search 4.
 */
package app.bottombar;

import de.fenrorel.lounge.ui.BottomBarConfig;

public abstract class BottomBarTabSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$ui$BottomBarConfig$Tab;

    static {
        int[] mapping = new int[BottomBarConfig.Tab.values().length];
        // A tab missing at run time raises NoSuchFieldError, which is caught here and leaves its
        // slot at 0, so it matches no case.
        try {
            mapping[BottomBarConfig.Tab.TAB_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BottomBarConfig.Tab.TAB_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BottomBarConfig.Tab.TAB_RECENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BottomBarConfig.Tab.TAB_SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$ui$BottomBarConfig$Tab = mapping;
    }
}
