/*
 * Recomputes the bottom navigation bar's visibility through
 * HomeActivity.Companion.updateTabBarVisibility each time the fragment back stack changes.
 */
package app.bottombar;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final HomeActivity host;
    public final BottomNavigationView bottomNav;

    public BottomNavListener(HomeActivity host, FragmentManager fm, BottomNavigationView bottomNav) {
        this.host = host;
        this.fragmentManager = fm;
        this.bottomNav = bottomNav;
    }

    @Override
    public final void onBackStackChanged() {
        // Runs after every back stack change the manager reports; the manager's current state, not
        // the change itself, drives the result.
        HomeActivity.Companion.updateTabBarVisibility(this.fragmentManager, this.bottomNav);
    }
}
