package app.ui.base

import app.adapters.ConsumerAdapter
import app.helpers.TaggedWrapper as AppComponent
import dispatchers.DispatcherProvider
import app.hooks.IndexedHooks
import app.resources2.ResourceText
import app.consent2.EventDispatcher
import de.fenrorel.lounge.webview.ui.WebViewPresenter
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every subscribe method wraps its source with preconditionCompletable and adds its observer to
 * disposables, so detachView cancels them.
 */
abstract class BasePresenter {
    lateinit var appNavigator: AppComponent

    lateinit var dispatchers: DispatcherProvider

    lateinit var errorMessageMapper: AppComponent

    lateinit var preconditions: Preconditions

    lateinit var resourceProvider: ResourceText

    lateinit var rxUtilProvider: com.google.android.gms.measurement.internal.E_2

    lateinit var trackingBus: EventDispatcher

    @JvmField
    val disposables = ji.a_2(0)

    @JvmField
    var view: Any? = null

    lateinit var preconditionCompletable: pi.j

    lateinit var watchdog: Watchdog

    /**
     * Call this before any subscribe method. They read the lateinit preconditionCompletable and
     * throw UninitializedPropertyAccessException if it is still unset.
     */
    fun attachView(view: Any) {
        this.view = view
        preconditionCompletable = pi.j(
            a.a_2.P(
                PreconditionContext(
                    (view as? UriSource)?.uri(),
                    false,
                    this !is WebViewPresenter,
                ) + dispatchers.dispatcher,
                PreconditionsCoroutine(this),
            ),
            ConsumerAdapter(29, IndexedHooks(25, this)),
            mi.a_2.d,
            mi.a_2.c,
        )
    }

    open fun detachView() {
        // Cancels only if the disposables flag is not already set. view is cleared in both cases.
        if (!disposables.b) {
            lk.c_2.a.b("Cancelling Subscription For: %s", javaClass.name)
            disposables.b()
        }
        view = null
    }

    /**
     * Throws IllegalArgumentException when no view is attached.
     */
    fun requireView(): Any {
        val view = view
        requireNotNull(view)
        return view
    }

    /**
     * Network errors are logged as a plain message. Any other throwable is logged as a warning
     * with its stack.
     */
    fun logError(throwable: Throwable) {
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
        val source = pi.b_2(preconditionCompletable, 0, completable)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val subscribeScheduler = com.google.android.gms.measurement.internal.E_2.u()
        val observeScheduler = ii.b_2.a()
        val completeAction = CompletionAction(1, onComplete)
        val errorHandler = ErrorHandler(this, onError, 1)
        val errorConsumer = DelegatingCallback(1, errorHandler)
        val observer = oi.e_2(errorConsumer, completeAction)
        // A NullPointerException passes through unchanged. Any other Throwable goes to a2.Q and
        // a.a_2.O and is rethrown as the cause of a NullPointerException.
        try {
            val observeOnObserver: gi.b_2 = pi.h_2(observer, observeScheduler)
            try {
                val subscribeOnObserver = pi.l_2(observeOnObserver, source)
                observeOnObserver.onSubscribe(subscribeOnObserver)
                val scheduled = subscribeScheduler.b(subscribeOnObserver)
                DisposableHelper.replace(subscribeOnObserver.b, scheduled)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                a2.Q(e)
                a.a_2.O(e)
                val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            a2.Q(e)
            a.a_2.O(e)
            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(e)
            throw npe
        }
        // Reached only if subscribing did not throw, so a failed setup leaves nothing to dispose.
        disposables.a(observer)
    }

    /**
     * The precondition error handler gets the error first. onError runs only when that handler
     * returns false.
     */
    fun handleError(onError: (Throwable) -> Unit, throwable: Throwable) {
        if (!preconditions.errorHandler().handle(
                PreconditionContext((view as? UriSource)?.uri(), false, this !is WebViewPresenter),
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
        val delayed = pi.p_2(single, preconditionCompletable)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val subscribed = delayed.g(com.google.android.gms.measurement.internal.E_2.u())
        val observeScheduler = ii.b_2.a()
        val observed = ui.m_2(subscribed, observeScheduler, 0)
        val successConsumer = ResultConsumer(onSuccess, 0)
        val errorHandler = ErrorHandler(this, onError, 0)
        val errorConsumer = DelegatingCallback(0, errorHandler)
        val observer = oi.f_2(successConsumer, errorConsumer)
        observed.e(observer)
        disposables.a(observer)
    }

    fun <T> subscribeWithDefaults(
        maybe: ti.a_2<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = this::logError,
        onComplete: () -> Unit = {},
    ) {
        val delayed = si.b_2(preconditionCompletable, 0, maybe)
        // Fails early when the provider has not been injected.
        rxUtilProvider
        val scheduled = delayed.i(com.google.android.gms.measurement.internal.E_2.u()).e(ii.b_2.a())
        val successConsumer = ResultConsumer(onSuccess, 1)
        val errorHandler = ErrorHandler(this, onError, 2)
        val errorConsumer = ConsumerAdapter(28, errorHandler)
        val completeAction = CompletionAction(0, onComplete)
        val observer = oi.i_2(successConsumer, errorConsumer, completeAction)
        scheduled.g(observer)
        disposables.a(observer)
    }
}
