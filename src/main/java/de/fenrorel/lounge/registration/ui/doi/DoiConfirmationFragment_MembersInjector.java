/*
 * Static setters that place the presenter and tracker into the fragment's package-private fields,
 * which only code in this package can reach.
 */
package de.fenrorel.lounge.registration.ui.doi;

import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;

public final class DoiConfirmationFragment_MembersInjector {
    public static void injectPresenter(
            DoiConfirmationFragment instance, DoiConfirmationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(DoiConfirmationFragment instance, AuthenticationTracker tracker) {
        instance.tracker = tracker;
    }
}
