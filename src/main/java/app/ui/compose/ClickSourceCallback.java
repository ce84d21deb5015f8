/*
 * Zero-argument callback that turns an index, fixed when the object is built, into one singleton
 * event and delivers it to the stored Function1. Indices 3, 4, 5, 6, 10 and 11 each map to a
 * single event object, and invoke returns Unit after one delivery.
 */
package app.ui.compose;

import account.address2.OpenRating;

import app.notification.CampaignVolumesDismissed;
import app.notification.NotificationCloseAction;
import app.notification.NotificationSecondaryAction;

import newdealsevents.CampaignRefresh;
import newdealsevents.CountdownFinished;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickSourceCallback implements Function0<Unit> {
    public final int index;
    /**
     * Kept as a raw Function1 so it accepts every one of the event types sent below.
     */
    public final Function1 callback;

    public ClickSourceCallback(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Each case sends exactly one INSTANCE and breaks, so one invoke produces one callback
        // call whose event depends only on index, not on any state at call time.
        switch (this.index) {
            case 3:
                OpenRating event2 = OpenRating.INSTANCE;
                this.callback.invoke(event2);
                break;
            case 4:
                CampaignVolumesDismissed event3 = CampaignVolumesDismissed.INSTANCE;
                this.callback.invoke(event3);
                break;
            case 5:
                NotificationSecondaryAction event4 = NotificationSecondaryAction.INSTANCE;
                this.callback.invoke(event4);
                break;
            case 6:
                NotificationCloseAction event5 = NotificationCloseAction.INSTANCE;
                this.callback.invoke(event5);
                break;
            case 10:
                CountdownFinished event9 = CountdownFinished.INSTANCE;
                this.callback.invoke(event9);
                break;
            case 11:
                CampaignRefresh event10 = CampaignRefresh.INSTANCE;
                this.callback.invoke(event10);
                break;
            // The other indices (and the SelectionOpen default) are in ClickSourceCallbackPending.
            default:
                // An index outside the six handled cases, e.g. 0 or 7, is accepted by the
                // constructor and only fails here, when invoke throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
