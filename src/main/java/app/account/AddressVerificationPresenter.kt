/*
 * Checks and saves a validated home address, then closes the check page and the address form
 * behind it. saveAddress stores its flag, resubscribes to sign-on state if the old observer was
 * disposed, shows loading and runs SaveAddressJob on the io dispatcher.
 * AddressVerificationCallback reads verifying and pendingValue and can call saveAddress again.
 * Callers must set address and suggestion before saving.
 */
package app.account

import account.address2.ValidatedAddressInfo as AddressSuggestion
import account.address2.HomeAddress2 as HomeAddress
import account.address2.ValidatedAddressInput
import app.ui.base.BasePresenter
import kotlinx.coroutines.rx2.rxCompletable
import app.subscription.SubscriptionFactory as EventBus
import app.events.SingletonSentinel
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.functions.Consumer
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import app.sso3.SsoFlowController as SsoManager
import app.tracking.TrackingEvents as ScreenTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressVerificationPresenter(
    val client: com.google.firebase.messaging.s_2,
    val eventBus: EventBus,
    val ssoManager: SsoManager,
    val screenTracker: ScreenTracker,
    val analyticsTracker: ScreenTracker
) : BasePresenter() {

    /**
     * Required by saveAddress, which throws IllegalArgumentException while it is null.
     */
    var address: ValidatedAddressInput? = null

    /**
     * Required by SaveAddressJob, which fails its requireNotNull check while this is null.
     */
    var suggestion: AddressSuggestion? = null

    /**
     * Passed unchanged to AddressSaveCoroutine and may be null.
     */
    var addressLine: String? = null

    /**
     * The current sign-on observer; saveAddress checks whether it is disposed to decide whether to
     * resubscribe.
     */
    var saveSubscription: LambdaObserver<Any?>? = null

    /**
     * Gate read by AddressVerificationCallback; no shown code here changes it.
     */
    var verifying = false

    /**
     * The flag from the latest saveAddress call, kept so the callback can retry the save with it.
     */
    var pendingValue: Boolean? = null
    var active = true

    fun observeSsoState(isSkip: Boolean) {
        val ss = ssoManager.observeSignOnState(isSkip)
        // Disposing the old observer first ensures that only one sign-on observer delivers to the
        // callbacks.
        resetSubscription()
        // Subscription work runs on the io scheduler, and states and errors arrive on the main
        // thread, where the callbacks touch the view.
        val scheduled = ss.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The value handler is mode 0 and the error handler is mode 1; completion and onSubscribe
        // do nothing.
        val observer = LambdaObserver<Any?>(
            Consumer(AddressVerificationCallback(this, 0)),
            Consumer(AddressVerificationCallback(this, 1)),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        scheduled.subscribe(observer)
        saveSubscription = observer
    }

    /** Drops the previous sign-on subscription before a new one is made. */
    fun resetSubscription() {
        saveSubscription?.dispose()
        saveSubscription = null
    }

    /** The address is saved: the overview is told to reload (SingletonSentinel, as after the form's own saves), and the check and the edit page behind it close. */
    fun onAddressSaved(address: ValidatedAddressInput) {
        val view = requireView() as AddressVerificationFragment
        view.setLoadingVisible(false)
        // Sends SingletonSentinel.INSTANCE to subscriptionStore.
        eventBus.subscriptionStore.onNext(SingletonSentinel.INSTANCE)
        // Back twice through the host (the account tab's stack): the check, then the address form.
        repeat(2) { view.requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Hides loading and shows the error's mapped message, which leaves the check page open.
     */
    fun onSaveRequestError(error: Throwable) {
        val view = requireView() as AddressVerificationFragment
        view.setLoadingVisible(false)
        view.showMessageDetailed(errorMessageMapper.errorMessage(error))
    }

    fun saveAddress(boolean: Boolean) {
        val address = address ?: throw IllegalArgumentException("Required value was null.")
        // A non-HomeAddress only logs an error: no flag is stored, no loading is shown and nothing
        // is saved.
        if (address.additional !is HomeAddress) {
            watchdog.error("Address verification is only available for HomeAddress")
            return
        }
        pendingValue = boolean
        val saveSubscription = saveSubscription
        // A resubscribe happens only for an observer that exists and is disposed; a null
        // subscription is not recreated here.
        if (saveSubscription != null && saveSubscription.isDisposed) {
            observeSsoState(true)
        }
        (requireView() as AddressVerificationFragment).setLoadingVisible(true)
        // Both outcomes hide loading. Success closes two pages, while an error stays on the page
        // with a message.
        subscribeCompletable(
            rxCompletable(dispatchers.io) {
                SaveAddressJob(this@AddressVerificationPresenter, address, boolean).invoke()
            },
            // for success
            { onAddressSaved(address) },
            // for error
            ::onSaveRequestError
        )
    }

}
