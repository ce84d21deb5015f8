/*
 * Dagger fills the @Inject fields of InstallPromptDialogFragment and AppRatingBar through these
 * two overloads.
 */
package de.fenrorel.lounge.webview.di

import de.fenrorel.lounge.webview.ui.InstallPromptDialogFragment
import de.fenrorel.lounge.webview.ui.apprating.AppRatingBar

interface WebViewComponent {

    fun inject(dialogFragment: InstallPromptDialogFragment)
    fun inject(fragment: AppRatingBar)
}
