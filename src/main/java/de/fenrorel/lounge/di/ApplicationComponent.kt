/*
 * Extends CoreComponent with injection targets for the app class, the referrer receiver, the
 * messaging service and several entry activities, so whatever implements it must also provide
 * every binding CoreComponent declares.
 */
package de.fenrorel.lounge.di

import android.content.Context

import de.fenrorel.lounge.FullApp
import de.fenrorel.lounge.LoungeReferrerReceiver
import de.fenrorel.lounge.settings.SettingsRedirectActivity
import de.fenrorel.lounge.ui.main.UniversalLinkActivity
import de.fenrorel.lounge.ui.notification.FirebaseMessageListenerService
import de.fenrorel.lounge.ui.splash.SplashActivity

interface ApplicationComponent : CoreComponent {

    fun inject(app: FullApp)

    fun inject(receiver: LoungeReferrerReceiver)

    fun inject(activity: SettingsRedirectActivity)

    fun inject(activity: UniversalLinkActivity)

    fun inject(service: FirebaseMessageListenerService)

    fun inject(activity: SplashActivity)

    /**
     * Collects the Context through context(), which returns the builder for chaining, and build()
     * then creates the component.
     */
    interface Builder {
        fun build(): ApplicationComponent

        fun context(context: Context): Builder
    }
}
