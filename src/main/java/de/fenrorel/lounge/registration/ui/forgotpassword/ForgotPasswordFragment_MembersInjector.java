/*
 * Static setters that put the presenter, tracker and keyboard helper into the fragment's
 * package-private fields; every injection route for ForgotPasswordFragment ends in these three
 * assignments.
 */
package de.fenrorel.lounge.registration.ui.forgotpassword;

import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.ui.util.KeyboardUtil;

public final class ForgotPasswordFragment_MembersInjector {
    public static void injectPresenter(
            ForgotPasswordFragment instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(ForgotPasswordFragment instance, AuthenticationTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectKeyboardUtil(ForgotPasswordFragment instance, KeyboardUtil keyboardUtil) {
        instance.keyboardUtil = keyboardUtil;
    }
}
