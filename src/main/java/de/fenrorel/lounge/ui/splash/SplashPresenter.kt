/*
 * Drives the splash screen. On attach it turns on progress and merges a fixed three-second delay
 * with the view initializer, passing navigation to the home page as the success callback.
 * mergeDelayError lets both sources finish before an error is reported, so a failure still waits
 * out the delay. The presenter declares that neither an app domain nor a login is required.
 */
package de.fenrorel.lounge.ui.splash

import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

class SplashPresenter : Presenter<SplashView>() {

    override fun attachView(view: SplashView) {
        super.attachView(view)

        view.enableProgress(true)

        val completable = Completable
                .mergeDelayError(setOf(
                        Completable.complete().delay(3L, TimeUnit.SECONDS, rxUtilProvider.computationScheduler),
                        viewInitializer.start(first = true)
                ))

        subscribe(
                observable = completable,
                onNext = { appNavigator.showHomePage() },
                onError = { onError(it) }
        )
    }

    /**
     * Reruns only the initializer, with no minimum delay, and turns progress off on both success
     * and failure.
     */
    fun retryToConnect() {
        subscribe(
                observable = viewInitializer.start(first = true),
                onNext = {
                    view.enableProgress(false)
                    appNavigator.showHomePage()
                },
                onError = {
                    view.enableProgress(false)
                    onError(it)
                }
        )
    }

    override fun appDomainRequired(): Boolean = false

    override fun loginRequired(): Boolean = false
}
