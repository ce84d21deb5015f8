/*
 * Injection entry point that supplies the recent-articles fragment's dependencies.
 */
package de.fenrorel.lounge.recent.di

import de.fenrorel.lounge.recent.ui.RecentArticlesFragment

interface RecentArticlesComponent {
    fun inject(fragment: RecentArticlesFragment)
}
