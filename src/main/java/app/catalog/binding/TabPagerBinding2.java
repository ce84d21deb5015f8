/*
 * Holds the views of a tabbed screen under a FrameLayout root: a TabLayout, a ViewPager2 for the
 * pages, a content frame, a logo and three nested bindings for tab parts. Two of those nested
 * bindings share the SingleTextBinding type, so those two arguments must be passed in constructor
 * order.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.ContentBinding;
import ui.binding.SingleTextAltBinding;
import ui.binding.SingleTextBinding;

public final class TabPagerBinding2 implements ContentBinding {

    public final FrameLayout root;

    public final TabLayout tabLayout;

    public final SingleTextBinding tabIconOne;

    public final ImageView logo;

    public final SingleTextAltBinding tabHeader;

    public final SingleTextBinding tabIconTwo;

    public final FrameLayout contentFrame;

    public final ViewPager2 viewPager;

    public TabPagerBinding2(FrameLayout root, TabLayout tabLayout, SingleTextBinding tabIconOne, ImageView logo, SingleTextAltBinding tabHeader, SingleTextBinding tabIconTwo, FrameLayout contentFrame, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.tabIconOne = tabIconOne;
        this.logo = logo;
        this.tabHeader = tabHeader;
        this.tabIconTwo = tabIconTwo;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
