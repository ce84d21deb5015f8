/*
 * Base for presenters that holds the injected collaborators, the attached view and one
 * CompositeDisposable. attachView builds a cold Completable that runs the preconditions check on
 * the injected dispatcher. Each subscribe helper waits for that Completable before its own source,
 * subscribes on E_2.u(), observes on the Android main thread and adds the subscription to
 * disposables, so detachView can cancel it. Errors, including precondition failures, reach
 * handleError through ErrorHandler. handleError offers them to the preconditions' error handler
 * first and calls onError only when that handler declines.
 */
package app.ui.base

import app.adapters.ConsumerAdapter
import app.helpers.TaggedWrapper as AppComponent
import dispatchers.DispatcherProvider
import app.hooks.IndexedHooks
import app.resources2.ResourceText
import app.consent2.EventDispatcher
import app.webview.WebViewPresenter
import base.UriView as UriSource
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

abstract class BasePresenter {
    lateinit var appNavigator: AppComponent

    lateinit var dispatchers: DispatcherProvider

    lateinit var errorMessageMapper: AppComponent

    lateinit var preconditions: Preconditions

    lateinit var resourceProvider: ResourceText

    lateinit var rxUtilProvider: com.google.android.gms.measurement.internal.E_2

    lateinit var trackingBus: EventDispatcher

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    var view: Any? = null

    /**
     * Set only by attachView, and every subscribe helper reads it, so calling one before
     * attachView throws UninitializedPropertyAccessException.
     */
    lateinit var preconditionCompletable: Completable

    lateinit var watchdog: Watchdog

    fun attachView(view: Any) {
        this.view = view
        // rxCompletable does nothing until subscribed, so preconditions.verify runs again for
        // every subscription rather than once here. The context carries the view's uri when the
        // view is a UriSource and null otherwise, and its third value is false only for a
        // WebViewPresenter.
        preconditionCompletable = rxCompletable(
            PreconditionContext(
                (view as? UriSource)?.uri,
                false,
                this !is WebViewPresenter,
            ) + dispatchers.dispatcher,
            PreconditionsCoroutine(this),
        ).doOnError(ConsumerAdapter(29, IndexedHooks(25, this)))
    }

    open fun detachView() {
        if (!disposables.isDisposed) {
            Timber.d("Cancelling Subscription For: %s", javaClass.name)
            // clear, unlike dispose, leaves the container usable, so a later attachView can
            // subscribe again, and isDisposed stays false after it.
            disposables.clear()
        }
        view = null
    }

    fun requireView(): Any {
        val view = view
        // Copied to a local so the null check smart-casts; with no attached view this throws
        // IllegalArgumentException.
        requireNotNull(view)
        return view
    }

    fun logError(throwable: Throwable) {
        // Network failures are logged as a message without the throwable, and all others go to
        // watchdog.warning with it. This is the default onError of subscribeSingle and
        // subscribeWithDefaults.
        if (throwable is NetworkException) {
            watchdog.log("network error occurred in presenter " + javaClass.name)
        } else {
            watchdog.warning(
                throwable,
                "error occurred in presenter " + javaClass.name,
            )
        }
    }

    fun subscribeCompletable(
        completable: Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // andThen subscribes to completable only after the preconditions complete; a precondition
        // error skips it and goes straight to the error consumer.
        val source = preconditionCompletable.andThen(completable)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val subscribeScheduler = com.google.android.gms.measurement.internal.E_2.u()
        val observeScheduler = AndroidSchedulers.mainThread()
        val completeAction = CompletionAction(1, onComplete)
        val errorHandler = ErrorHandler(this, onError, 1)
        val errorConsumer = DelegatingCallback(1, errorHandler)
        val observer = source.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
            .subscribe(completeAction, errorConsumer)
        disposables.add(observer)
    }

    fun handleError(onError: (Throwable) -> Unit, throwable: Throwable) {
        // The context is rebuilt from the current view, so after detachView its uri is null. A
        // true result means the error was handled and onError is skipped.
        if (!preconditions.errorHandler().handle(
                PreconditionContext((view as? UriSource)?.uri, false, this !is WebViewPresenter),
                throwable,
            )
        ) {
            onError(throwable)
        }
    }

    fun <T> subscribeSingle(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = this::logError,
    ) {
        // delaySubscription holds off subscribing to single until the preconditions complete,
        // which gives the same gating as andThen in the other helpers.
        val delayed = single.delaySubscription(preconditionCompletable)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val subscribed = delayed.subscribeOn(com.google.android.gms.measurement.internal.E_2.u())
        val observeScheduler = AndroidSchedulers.mainThread()
        val observed = subscribed.observeOn(observeScheduler)
        val successConsumer = ResultConsumer(onSuccess, 0)
        val errorHandler = ErrorHandler(this, onError, 0)
        val errorConsumer = DelegatingCallback(0, errorHandler)
        val observer = observed.subscribe(successConsumer, errorConsumer)
        disposables.add(observer)
    }

    fun <T> subscribeWithDefaults(
        maybe: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = this::logError,
        onComplete: () -> Unit = {},
    ) {
        val delayed = preconditionCompletable.andThen(maybe)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val scheduled = delayed.subscribeOn(com.google.android.gms.measurement.internal.E_2.u())
            .observeOn(AndroidSchedulers.mainThread())
        val successConsumer = ResultConsumer(onSuccess, 1)
        val errorHandler = ErrorHandler(this, onError, 2)
        val errorConsumer = ConsumerAdapter(28, errorHandler)
        val completeAction = CompletionAction(0, onComplete)
        val observer = scheduled.subscribe(successConsumer, errorConsumer, completeAction)
        disposables.add(observer)
    }
}
