/*
 * Shared tracking event for ScreenNames.ORDERS_CANCELLATION with
 * EventNames.INITIATE_ORDER_RECLAIM. Its parameter set is built once in the static initializer
 * with only an "event" entry. Every getParameters call returns that same object.
 */
package app.customer.sync;

import de.fenrorel.lounge.tracking.ga.EventNames;
import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.TrackingKeyProvider;

import app.consent2.TrackingValueProvider;

import app.ui.accessibility.EventParamsBuilder;

public final class InitiateReclaimEvent extends BaseTrackingEvent {
    public static final app.customer.sync.InitiateReclaimEvent INSTANCE;

    static {
        InitiateReclaimEvent instance = new InitiateReclaimEvent(ScreenNames.ORDERS_CANCELLATION, EventNames.INITIATE_ORDER_RECLAIM);
        INSTANCE = instance;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.put("event", "GA4-initiate_reclaim");
        // Set after INSTANCE is created; because the field is read at call time, getParameters
        // returns the finished set.
        parameters = eventParamsBuilder.build();
    }

    @Override
    public final EventParamsBuilder getParameters() {
        return InitiateReclaimEvent.parameters;
    }

    public static final EventParamsBuilder parameters;

    public InitiateReclaimEvent(TrackingKeyProvider screen, TrackingValueProvider event) {
        super(screen, event);
    }
}
