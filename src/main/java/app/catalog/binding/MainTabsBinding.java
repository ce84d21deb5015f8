/*
 * Holds the top-level views of a screen with a FrameLayout root: a LinearLayout for content, a
 * BottomNavigationView and five FrameLayout containers. Every view is passed to the constructor
 * and stored in a final field. The binding does no lookup and cannot point at other views after it
 * is created.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.ContentBinding;

public final class MainTabsBinding implements ContentBinding {

    public final FrameLayout root;

    public final LinearLayout contentLayout;

    public final BottomNavigationView bottomNavigation;

    public final FrameLayout containerD;

    public final FrameLayout containerE;

    public final FrameLayout containerF;

    public final FrameLayout containerG;

    public final FrameLayout containerH;

    public MainTabsBinding(FrameLayout root, LinearLayout contentLayout, BottomNavigationView bottomNavigation, FrameLayout containerD, FrameLayout containerE, FrameLayout containerF, FrameLayout containerG, FrameLayout containerH) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.bottomNavigation = bottomNavigation;
        this.containerD = containerD;
        this.containerE = containerE;
        this.containerF = containerF;
        this.containerG = containerG;
        this.containerH = containerH;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
