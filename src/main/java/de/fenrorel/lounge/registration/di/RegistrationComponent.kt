/*
 * Lists one inject overload for each of eight registration screen classes, covering login,
 * registration, password recovery, password confirmation, confirmation, terms, gender selection
 * and the smart lock screen. Kotlin picks the overload from the argument's static type, so a
 * fragment held as a common supertype will not match these methods.
 */
package de.fenrorel.lounge.registration.di

import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragment
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationFragment
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordFragment
import de.fenrorel.lounge.registration.ui.login.LoginFragment
import de.fenrorel.lounge.registration.ui.register.GenderSelectionDialogFragment
import de.fenrorel.lounge.registration.ui.register.RegistrationFragment
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockFragment
import de.fenrorel.lounge.registration.ui.tnc.TncFragment

interface RegistrationComponent {
    fun inject(fragment: LoginFragment)
    fun inject(fragment: RegistrationFragment)
    fun inject(fragment: ForgotPasswordFragment)
    fun inject(fragment: ConfirmPasswordFragment)
    fun inject(fragment: DoiConfirmationFragment)
    fun inject(fragment: TncFragment)
    fun inject(fragment: GenderSelectionDialogFragment)
    fun inject(fragment: SmartLockFragment)
}
