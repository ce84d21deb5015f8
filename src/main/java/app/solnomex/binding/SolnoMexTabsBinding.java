/*
 * Holds a FrameLayout root with an inline alert, a message view in its container, an error view, a
 * TabLayout, a USP bar in its container and a ViewPager2, so a tabbed screen reaches each part as
 * a field. getRoot returns the FrameLayout.
 */
package app.solnomex.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.alert.InlineAlertView;
import de.fenrorel.lounge.solnomex.ui.view.SolnoMexMessageView;
import de.fenrorel.lounge.solnomex.ui.view.UspBarView;
import de.fenrorel.lounge.ui.view.ErrorView;

public final class SolnoMexTabsBinding implements ContentBinding
{
    public final InlineAlertView alert;
    public final ErrorView errorView;
    public final SolnoMexMessageView messageView;
    public final LinearLayout messageContainer;
    public final FrameLayout rootView;
    public final TabLayout tabLayout;
    public final UspBarView uspBar;
    public final LinearLayout uspContainer;
    public final ViewPager2 viewPager;
    
    /**
     * Nine parameters, with the two LinearLayouts fourth (messageContainer) and seventh
     * (uspContainer). They share a type, so swapping them compiles but gives each view the wrong
     * container. The same goes for the root, which must be the first argument.
     */
    public SolnoMexTabsBinding(final FrameLayout rootView, final InlineAlertView alert, final SolnoMexMessageView messageView, final LinearLayout messageContainer, final ErrorView errorView, final TabLayout tabLayout, final LinearLayout uspContainer, final ViewPager2 viewPager, final UspBarView uspBar) {
        this.rootView = rootView;
        this.alert = alert;
        this.messageView = messageView;
        this.messageContainer = messageContainer;
        this.errorView = errorView;
        this.tabLayout = tabLayout;
        this.uspContainer = uspContainer;
        this.viewPager = viewPager;
        this.uspBar = uspBar;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
