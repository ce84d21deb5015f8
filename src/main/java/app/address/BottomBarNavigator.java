package app.address;

import androidx.fragment.app.Fragment;

import navigation.Host;

import app.bottombar.HomeActivity;

import de.fenrorel.lounge.ui.BottomBarConfig;

public interface BottomBarNavigator extends Host {

    // The catalog navigators' Host.showHome: the fragment goes into the home tab, as showHome$default does.
    @Override
    default void showHome(Fragment fragment, boolean shouldTrack, String tag) {
        ((HomeActivity) this).showTab(fragment, shouldTrack, tag, BottomBarConfig.Tab.TAB_HOME);
    }

    // Bit 2 of the mask selects the default for flag, bit 4 the default for argument
    static void showHome$default(BottomBarNavigator bottomBarNavigator, Fragment f_2, boolean flag, String argument, int defaultsMask) {
        boolean flagOrDefault = (defaultsMask & 2) != 0 ? false : flag;
        String argumentOrDefault = (defaultsMask & 4) != 0 ? null : argument;
        // Always shows the home tab. The navigator must be a HomeActivity, or the cast throws
        // ClassCastException.
        BottomBarConfig.Tab tab = BottomBarConfig.Tab.TAB_HOME;
        ((HomeActivity) bottomBarNavigator).showTab(f_2, flagOrDefault, argumentOrDefault, tab);
    }
}
