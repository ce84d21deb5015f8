package de.fenrorel.lounge.core.ui

import android.net.Uri
import de.fenrorel.lounge.ui.Finishable

/**
 * Navigation entry points. In the variants that take a target, the target is finished and the app
 * continues to uri.
 */
interface AppNavigator {
    /**
     * Show a force update page
     */
    fun openForceUpdatePage()

    /**
     * Show a main page
     */
    fun showHomePage()

    /**
     * Show OnBoarding page
     * @param target directive to finish current presentation
     * @param uri target where to navigate
     */
    fun showOnBoardingPage(target: Finishable?, uri: Uri?)

    /**
     * Show a country chooser page
     */
    fun showTelveRiaPage(target: Finishable, uri: Uri)
}
