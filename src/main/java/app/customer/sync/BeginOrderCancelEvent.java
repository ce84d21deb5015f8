/*
 * Shared tracking event for ScreenNames.ORDERS_DETAILS with EventNames.BEGIN_ORDER_CANCEL. Its
 * parameter set is built once in the static initializer with an "event" entry and an "element"
 * entry. Every getParameters call then returns that same object.
 */
package app.customer.sync;

import de.fenrorel.lounge.tracking.ga.EventNames;
import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.TrackingKeyProvider;

import app.consent2.TrackingValueProvider;

import app.ui.accessibility.EventParamsBuilder;

public final class BeginOrderCancelEvent extends BaseTrackingEvent {
    public static final app.customer.sync.BeginOrderCancelEvent INSTANCE;

    static {
        BeginOrderCancelEvent instance = new BeginOrderCancelEvent(ScreenNames.ORDERS_DETAILS, EventNames.BEGIN_ORDER_CANCEL);
        INSTANCE = instance;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.put("event", "GA4-begin_order_cancel");
        eventParamsBuilder.put("element", "order_cancellation");
        // parameters is assigned after INSTANCE is constructed. Because getParameters reads the
        // static field only when called, it sees the finished set once class initialization has
        // completed.
        parameters = eventParamsBuilder.build();
    }

    @Override
    public final EventParamsBuilder getParameters() {
        return BeginOrderCancelEvent.parameters;
    }

    public static final EventParamsBuilder parameters;

    public BeginOrderCancelEvent(TrackingKeyProvider screen, TrackingValueProvider event) {
        super(screen, event);
    }
}
