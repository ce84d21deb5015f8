package app.bottombar;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.i0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Each time it fires, tab bar visibility is re-evaluated from the stored manager and navigation
 * view.
 */
public final class BottomNavListener implements f0_2 {
    public final i0_2 fragmentManager;
    public final HomeActivity host;
    public final BottomNavigationView bottomNav;

    public BottomNavListener(HomeActivity host, i0_2 fm, BottomNavigationView bottomNav) {
        this.host = host;
        this.fragmentManager = fm;
        this.bottomNav = bottomNav;
    }

    @Override
    public final void a() {
        HomeActivity.updateTabBarVisibility(this.fragmentManager, this.bottomNav);
    }
}
