package app.categorytab;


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
 * state can never count as following state 1.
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
                // Going from state 1 to state 2 marks the coming selection as a swipe. Reaching
                // state 2 from any other state is tracked right away as a tab click.
                if (this.lastState == 1 && state == 2) {
                    this.pendingSwipe = true;
                } else if (this.lastState != 1 && state == 2) {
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
                // In kind 1 the swipe flag lasts until the pager goes from state 2 back to 0, so
                // onPageSelected still sees it while the page is settling.
                if (this.lastState == 1 && state == 2)
                    pendingSwipe = true;
                else if (lastState == 2 && state == 0)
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
