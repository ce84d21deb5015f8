/*
 * Shared tracking event for ScreenNames.ORDERS_DETAILS with EventNames.BEGIN_ORDER_RETURN. Its
 * parameter set is built once in the static initializer with an "event" entry and an "element"
 * entry. Every getParameters call then returns that same object.
 */
package app.customer.sync;

import de.fenrorel.lounge.tracking.ga.EventNames;
import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.TrackingKeyProvider;

import app.consent2.TrackingValueProvider;

import app.ui.accessibility.EventParamsBuilder;

public final class BeginOrderReturnEvent extends BaseTrackingEvent {
    public static final app.customer.sync.BeginOrderReturnEvent INSTANCE;

    static {
        BeginOrderReturnEvent instance = new BeginOrderReturnEvent(ScreenNames.ORDERS_DETAILS, EventNames.BEGIN_ORDER_RETURN);
        INSTANCE = instance;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.put("event", "GA4-begin_order_return");
        eventParamsBuilder.put("element", "order_return");
        // Assigned after INSTANCE is created; getParameters reads this static field only at call
        // time, so it sees the completed set.
        parameters = eventParamsBuilder.build();
    }

    @Override
    public final EventParamsBuilder getParameters() {
        return BeginOrderReturnEvent.parameters;
    }

    public static final EventParamsBuilder parameters;

    public BeginOrderReturnEvent(TrackingKeyProvider screen, TrackingValueProvider event) {
        super(screen, event);
    }
}
