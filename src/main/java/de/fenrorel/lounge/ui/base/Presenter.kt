/*
 * Holds the shared base for presenters: collaborator fields set from outside, the attached view,
 * and one CompositeDisposable that all three subscribe overloads feed. attachView stores the view.
 * Each subscribe adds a disposable that detachView clears before it drops the view. The onError
 * extension turns a failure into a user message on that view.
 */
package de.fenrorel.lounge.ui.base

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.core.auth.TokenStorage
import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.ui.ViewInitializer
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Base of the presenters: holds the attached view and the subscriptions made for it. Each
 * subscription delivers on the UI scheduler and ends when the view is detached.
 */
abstract class Presenter<ViewType> {

    /**
     * Lateinit fields must be set before use; a subscribe call made before rxUtilProvider is set
     * throws on reading it.
     */
    lateinit var rxUtilProvider: RxUtilProvider
    lateinit var viewInitializer: ViewInitializer
    lateinit var appNavigator: AppNavigator
    lateinit var resourceProvider: AndroidResourceProvider
    lateinit var trackingBus: TrackingBus
    lateinit var watchdog: Watchdog
    lateinit var tokenStorage: TokenStorage

    private var attachedView: ViewType? = null
    /**
     * detachView calls clear, not dispose, so the same presenter can be attached again and take
     * new subscriptions.
     */
    private val disposables = CompositeDisposable()

    /** The attached view; reading it while no view is attached throws. */
    val view: ViewType
        get() = checkNotNull(attachedView) { "no view attached to ${javaClass.simpleName}" }

    /** Whether the screen needs a signed-in user; screens reached while logged out say no. */
    open fun loginRequired(): Boolean = true

    open fun attachView(view: ViewType) {
        attachedView = view
    }

    open fun detachView() {
        // Clearing before nulling the view stops pending callbacks from reading view, which throws
        // once attachedView is null.
        disposables.clear()
        attachedView = null
    }

    /**
     * Without an onError argument, failures go to ErrorLogger.logError instead of RxJava's
     * missing-error-handler path.
     */
    fun <T : Any> subscribe(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = ErrorLogger::logError,
        onComplete: () -> Unit = {},
    ) {
        disposables.add(observable.observeOn(rxUtilProvider.uiScheduler).subscribe(onNext, onError, onComplete))
    }

    fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = ErrorLogger::logError) {
        disposables.add(single.observeOn(rxUtilProvider.uiScheduler).subscribe(onSuccess, onError))
    }

    fun subscribe(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit = ErrorLogger::logError) {
        disposables.add(completable.observeOn(rxUtilProvider.uiScheduler).subscribe(onComplete, onError))
    }
}

/**
 * NetworkException gets a warning log and the network message; any other throwable goes to
 * ErrorLogger with the generic message. It reads view, so calling it while detached throws.
 */
fun Presenter<out BaseView>.onError(throwable: Throwable) {
    when (throwable) {
        is NetworkException -> {
            Timber.w(throwable)
            view.showError(resourceProvider.getString(R.string.error_network))
        }
        else -> {
            ErrorLogger.logError(throwable)
            view.showError(resourceProvider.getString(R.string.error_unknown))
        }
    }
}
