package app.address;

import androidx.fragment.app.F_2;

import app.bottombar.HomeActivity;

import de.fenrorel.lounge.ui.BottomBarConfig;

public interface BottomBarNavigator {

    // Bit 2 of the mask selects the default for flag, bit 4 the default for argument
    static void showHome$default(BottomBarNavigator bottomBarNavigator, F_2 f_2, boolean flag, String argument, int defaultsMask) {
        boolean flagOrDefault = (defaultsMask & 2) != 0 ? false : flag;
        String argumentOrDefault = (defaultsMask & 4) != 0 ? null : argument;
        // Always shows the home tab. The navigator must be a HomeActivity, or the cast throws
        // ClassCastException.
        BottomBarConfig.Tab tab = BottomBarConfig.Tab.TAB_HOME;
        ((HomeActivity) bottomBarNavigator).showTab(f_2, flagOrDefault, argumentOrDefault, tab);
    }
}
