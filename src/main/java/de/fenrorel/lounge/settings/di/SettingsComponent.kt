/*
 * Declares the injection entry points for the settings screens, with one overload for each
 * fragment type.
 */
package de.fenrorel.lounge.settings.di

import de.fenrorel.lounge.settings.ui.ContactFragment
import de.fenrorel.lounge.settings.ui.OpenSourceFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment

interface SettingsComponent {
    fun inject(contactFragment: ContactFragment)
    fun inject(fragment: OpenSourceFragment)
    fun inject(fragment: SettingsFragment)
}
