/*
 * Shared tracking event for ScreenNames.ADDRESS with EventNames.DELETE_SHIPPING_INFO. Its
 * parameter set is built once in the static initializer and holds only an "event" entry, with no
 * "element". Every getParameters call returns that same object.
 */
package app.customer.sync;

import de.fenrorel.lounge.tracking.ga.EventNames;
import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.TrackingKeyProvider;

import app.consent2.TrackingValueProvider;

import app.ui.accessibility.EventParamsBuilder;

public final class DeleteShippingInfoEvent extends BaseTrackingEvent {
    public static final app.customer.sync.DeleteShippingInfoEvent INSTANCE;

    static {
        DeleteShippingInfoEvent instance = new DeleteShippingInfoEvent(ScreenNames.ADDRESS, EventNames.DELETE_SHIPPING_INFO);
        INSTANCE = instance;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.put("event", "GA4-delete_shipping_info");
        // Built after INSTANCE is created, but read only when getParameters is called, so callers
        // see the finished set.
        parameters = eventParamsBuilder.build();
    }

    @Override
    public final EventParamsBuilder getParameters() {
        return DeleteShippingInfoEvent.parameters;
    }

    public static final EventParamsBuilder parameters;

    public DeleteShippingInfoEvent(TrackingKeyProvider screen, TrackingValueProvider event) {
        super(screen, event);
    }
}
