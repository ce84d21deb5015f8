/*
 * Contract a registration screen offers its presenter: errors per field, clearing all errors,
 * reading the terms and gender choices, and reporting success to tracking.
 */
package de.fenrorel.lounge.registration.ui.register;

import de.fenrorel.lounge.registration.ui.LoginRegistrationView;

public interface RegistrationView extends LoginRegistrationView {
    void showFirstNameError(String message);

    void showLastNameError(String message);

    void showGenderError(String message);

    void showTncError(String message);

    void clearAllErrors();

    boolean isTncSelected();

    int getSelectedGenderPosition();

    void trackRegistrationSuccess();
}
