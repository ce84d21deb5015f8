/*
 * Declares the injection entry point that fills the dependencies of a UserAccountFragment.
 */
package de.fenrorel.lounge.ui.account.di

import de.fenrorel.lounge.ui.account.UserAccountFragment

interface UserAccountComponent {
    fun inject(userAccountFragment: UserAccountFragment)
}
