package app.account

import account.address2.ValidatedAddressInfo as AddressSuggestion
import account.address2.HomeAddress2 as HomeAddress
import account.address2.ValidatedAddressInput
import app.ui.base.BasePresenter
import kotlinx.coroutines.rx2.rxCompletable as runAsCompletable
import app.subscription.SubscriptionFactory as EventBus
import app.rx.functions.RxFunctions
import app.rx.observers.CallbackObserver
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

    var address: ValidatedAddressInput? = null

    var suggestion: AddressSuggestion? = null

    var addressLine: String? = null

    var saveSubscription: CallbackObserver? = null

    var verifying = false

    var pendingValue: Boolean? = null
    var active = true

    /**
     * Any previous sign-on subscription is reset first, and the new observer is kept in
     * saveSubscription. Values arrive on the main thread; mode 0 handles states and mode 1 handles
     * errors.
     */
    fun observeSsoState(isSkip: Boolean) {
        val ss = ssoManager.observeSignOnState(isSkip)
        resetSubscription()
        val scheduled = ss.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackObserver(
            AddressVerificationCallback(this, 0),
            AddressVerificationCallback(this, 1),
            RxFunctions.emptyAction
        )
        scheduled.subscribe(observer)
        saveSubscription = observer
    }

    /**
     * A missing address throws IllegalArgumentException. Only HomeAddress inputs can be verified;
     * any other input is logged and nothing is saved.
     */
    fun saveAddress(boolean: Boolean) {
        val address = address ?: throw IllegalArgumentException("Required value was null.")
        if (address.additional !is HomeAddress) {
            watchdog.error("Address verification is only available for HomeAddress")
            return
        }
        // The value is stored so the sign-on callback can resume the save with the same value.
        pendingValue = boolean
        val saveSubscription = saveSubscription
        // A disposed sign-on subscription is re-created in skip mode before saving; a null one is
        // left alone.
        if (saveSubscription != null && saveSubscription.isDisposed) {
            observeSsoState(true)
        }
        requireView().setLoadingVisible(true)
        // Success reports the same address instance that was checked above.
        subscribeCompletable(
            runAsCompletable(dispatchers.io) {
                SaveAddressJob(this@AddressVerificationPresenter, address, boolean).invoke()
            },
            // for success
            { onAddressSaved(address) },
            // for error
            ::onSaveRequestError
        )
    }

}
