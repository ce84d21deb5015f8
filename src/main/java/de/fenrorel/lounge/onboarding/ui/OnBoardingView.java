/*
 * Onboarding screen contract combining RegistrationHostView and AuthView, plus a call to show the
 * DOI confirmation for an email.
 */
package de.fenrorel.lounge.onboarding.ui;

import de.fenrorel.lounge.registration.RegistrationHostView;
import de.fenrorel.lounge.registration.ui.AuthView;

public interface OnBoardingView extends RegistrationHostView, AuthView {

    @Override
    void enableProgress(boolean enabled);

    /**
     * Shows the doi confirmation view
     */

    void showDoiConfirmationView(String email);

}
