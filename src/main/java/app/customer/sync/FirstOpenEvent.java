/*
 * Shared tracking event for ScreenNames.ONBOARDING with EventNames.FIRST_OPEN. Its parameter set
 * is built once in the static initializer with only an "event" entry. Every getParameters call
 * returns that same object.
 */
package app.customer.sync;

import de.fenrorel.lounge.tracking.ga.EventNames;
import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.TrackingKeyProvider;

import app.consent2.TrackingValueProvider;

import app.ui.accessibility.EventParamsBuilder;

public final class FirstOpenEvent extends BaseTrackingEvent {
    public static final app.customer.sync.FirstOpenEvent INSTANCE;

    static {
        FirstOpenEvent instance = new FirstOpenEvent(ScreenNames.ONBOARDING, EventNames.FIRST_OPEN);
        INSTANCE = instance;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.put("event", "GA4-first_open");
        // Assigned after INSTANCE exists, yet getParameters reads it only when called, so it
        // returns the completed set.
        parameters = eventParamsBuilder.build();
    }

    @Override
    public final EventParamsBuilder getParameters() {
        return FirstOpenEvent.parameters;
    }

    public static final EventParamsBuilder parameters;

    public FirstOpenEvent(TrackingKeyProvider screen, TrackingValueProvider event) {
        super(screen, event);
    }
}
