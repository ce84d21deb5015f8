/*
 * Lets a host display the registration or login page, each with a nullable Uri.
 */
package de.fenrorel.lounge.registration

import android.net.Uri

interface RegistrationHostView {
    fun showRegistrationPage(registrationUri: Uri?)
    fun showLoginPage(uri: Uri?)
}
