/*
 * View contract adding a registration-success callback and the checkbox state to AuthView.
 */
package de.fenrorel.lounge.registration.ui.tnc;

import de.fenrorel.lounge.registration.ui.AuthView;

public interface TncView extends AuthView {

    void onRegistrationSuccess();

    boolean isTncSelected();
}
