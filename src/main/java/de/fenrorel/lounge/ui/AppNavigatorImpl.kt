/*
 * Implements app navigation by building each screen's intent through its activity's createIntent
 * factory and starting it from the held context, passing the optional deep link to the onboarding
 * and TelveRia screens.
 */
package de.fenrorel.lounge.ui

import android.content.Context
import android.net.Uri

import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.onboarding.ui.OnBoardingActivity
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity

class AppNavigatorImpl(private val context: Context) : AppNavigator {

    override fun showOnBoardingPage(finishable: Finishable?, deeplink: Uri?) {
        // The deep link may be null; it is handed to createIntent unchanged.
        context.startActivity(OnBoardingActivity.createIntent(context, deeplink))
    }

    override fun showTelveRiaPage(finishable: Finishable?, deeplink: Uri?) {
        context.startActivity(TelveRiaActivity.createIntent(context, deeplink))
    }

    override fun openForceUpdatePage() {
        context.startActivity(ForceUpdateActivity.createIntent(context))
    }

    override fun showHomePage() {
        context.startActivity(SolnoMexActivity.createIntent(context))
    }

}
