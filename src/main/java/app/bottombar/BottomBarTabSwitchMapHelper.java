/*
 * Builds a table of its own with the same content as BottomBarTabSwitchMap, keyed by tab ordinal:
 * TAB_HOME 1, TAB_ACCOUNT 2, TAB_RECENT 3, TAB_SEARCH 4.
 */
package app.bottombar;

import de.fenrorel.lounge.ui.BottomBarConfig;

public abstract class BottomBarTabSwitchMapHelper {
    public static final int[] $SwitchMap$de$zalando$lounge$ui$BottomBarConfig$Tab;

    static {
        // Sized by the enum's constant count at run time, so every ordinal has a slot; an unmapped
        // or missing tab keeps the default 0.
        int[] mapping = new int[BottomBarConfig.Tab.values().length];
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
