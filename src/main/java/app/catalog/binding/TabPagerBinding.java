/*
 * Holds a ConstraintLayout containing a Material TabLayout and a ViewPager2. getRoot returns the
 * layout, while tabLayout and pager are exposed to callers through fields.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.ContentBinding;

public final class TabPagerBinding implements ContentBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final ConstraintLayout root;

    public TabPagerBinding(ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        root = constraintLayout;
        this.tabLayout = tabLayout;
        pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
