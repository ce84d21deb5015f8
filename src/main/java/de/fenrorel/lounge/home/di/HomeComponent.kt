/*
 * Declares injection of dependencies into a BaseHomeActivity.
 */
package de.fenrorel.lounge.home.di

import de.fenrorel.lounge.ui.main.BaseHomeActivity

interface HomeComponent {
    fun inject(activity: BaseHomeActivity)
}
