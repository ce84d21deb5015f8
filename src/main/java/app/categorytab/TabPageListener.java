package app.categorytab;


import androidx.viewpager2.widget.ViewPager2;
import app.customer.sync.GaEvent;
import app.tracking3.SolnoMexTracker;
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment;
import de.fenrorel.lounge.tracking.ga.ContentType;
import de.fenrorel.lounge.tracking.ga.EventElement;
import de.fenrorel.lounge.tracking.ga.ScreenNames;
import pager.PageChangeCallback;


/**
 * One callback for two targets: kind 0 tracks tab changes on SolnoMexFragment, and kind 1 drives
 * an article card's image pager. lastState starts at -1 for kind 0 and 0 for kind 1, so the first
 * state can never count as following dragging.
 */
public final class TabPageListener extends PageChangeCallback {

    public boolean pendingSwipe;
    public final int kind;
    public final Object target;
    public int lastState;

    public TabPageListener(SolnoMexFragment target) {
        this.kind = 0;
        this.target = target;
        this.lastState = -1;
    }



    @Override
    public final void onPageScrollStateChanged(int state) {

        switch (kind) {
            case 0:
                // Going from dragging to settling marks the coming selection as a swipe. Settling
                // after any other state is tracked right away as a tab click.
                if (this.lastState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    this.pendingSwipe = true;
                } else if (this.lastState != ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    SolnoMexFragment fragment = (SolnoMexFragment) this.target;
                    String currentTabTag = fragment.getCurrentTabTag();
                    if (currentTabTag != null) {
                        SolnoMexTracker solnoMexTracker = fragment.getSolnoMexTracker();
                        // hasTracked suppresses exactly one click event and is cleared when used.
                        if (solnoMexTracker.hasTracked) {
                            solnoMexTracker.hasTracked = false;
                        } else {
                            ScreenNames screenName = ScreenNames.SOLNOMEX;
                            EventElement eventElement = EventElement.CATEGORY_TAB;
                            ContentType contentType = ContentType.CLICK;
                            GaEvent event = new GaEvent(screenName, eventElement, currentTabTag, contentType, null, null, null);
                            solnoMexTracker.trackingBus.dispatch(event);
                        }
                    }

                    // Cleared so that a stale swipe flag cannot carry over into a later selection.
                    this.pendingSwipe = false;
                }

                this.lastState = state;
                break;
            default: {
                // In kind 1 the swipe flag lasts until the pager goes from settling back to idle,
                // so onPageSelected still sees it while the page is settling.
                if (this.lastState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING)
                    pendingSwipe = true;
                else if (lastState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE)
                    pendingSwipe = false;
                lastState = state;
            }
            return;
        }
    }


    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                SolnoMexFragment fragment = (SolnoMexFragment) this.target;
                fragment.lastTabTag = fragment.getCurrentTabTag();
                // At most one swipe event is sent per drag. The flag is cleared even when there is
                // no tab tag and nothing is sent.
                if (this.pendingSwipe) {
                    String currentTabTag = fragment.getCurrentTabTag();
                    if (currentTabTag != null) {
                        SolnoMexTracker solnoMexTracker = fragment.getSolnoMexTracker();
                        ScreenNames screenName = ScreenNames.SOLNOMEX;
                        EventElement eventElement = EventElement.CATEGORY_TAB;
                        ContentType contentType = ContentType.SWIPE;
                        GaEvent event = new GaEvent(screenName, eventElement, currentTabTag, contentType, null, null, null);
                        solnoMexTracker.trackingBus.dispatch(event);
                    }

                    this.pendingSwipe = false;
                }

                break;
            default:
                // Kind 1's page selection (an article card's image pager) is parked in
                // TabPageListenerPending.java: no file builds that kind.
                return;
        }
    }
}
