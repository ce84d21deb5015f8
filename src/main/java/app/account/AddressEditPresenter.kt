/*
 * Drives the create/edit address screen: it watches the sign-on state, deletes addresses through
 * the customer API, opens the address check after validation and sends save, delete and validation
 * failures down one error path. loadAddress subscribes to SsoFlowController's sign-on state and
 * routes each update to AddressPageCallback, which reads pendingAddressId and isViewAttached from
 * this presenter. deleteAddress records pendingAddressId before it calls the API, so a later
 * LoadingState from sign-on can send the same delete again. Every view access casts to
 * CreateEditAddressPageFragment, and the companion builds the validated request and checks single
 * text fields.
 */
package app.account

import androidx.annotation.StringRes
import account.address2.AddressDetailsUiModel
import account.address2.AdditionalInfo
import account.address2.HomeAddress
import account.address2.HomeAddress2
import account.address2.PackstationAddress
import account.address2.PackstationAddress2
import account.address2.ValidatedAddressInput
import account.address2.ValidatedAddressInfo
import androidx.core.os.bundleOf
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse
import app.helpers.AppRepository
import accounts.LoyaltyPersistenceHolder as DataCoordinator
import app.text.formatString
import app.sso3.SsoFlowController
import app.subscription.SubscriptionFactory
import app.tracking.TrackingEvents
import app.coroutines3.AppDomainPreferences
import app.ui.base.BasePresenter
import app.ui.base.CommonUtils
import app.base.completeExceptionally
import app.config.CallbackAdapter
import app.async.ActionInvoker
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.Completable

class AddressEditPresenter(
    val appRepository: AppRepository,
    val dataCoordinator: DataCoordinator,
    val eventBus: SubscriptionFactory,
    val appDomainStorage: AppDomainPreferences,
    val ssoManager: SsoFlowController,
    val screenNavigator: TrackingEvents
) : BasePresenter() {

  /**
   * Id of the address whose delete was last asked for; AddressPageCallback sends that delete again
   * when sign-on reports LoadingState.
   */
  var pendingAddressId: String? = null
  var subscription: Disposable? = null
  /**
   * AddressPageCallback ignores all sign-on updates while this is false.
   */
  var isViewAttached: Boolean = false
  var initialLoad: Boolean =true

  fun loadAddress(refresh: Boolean) {
    val signOnState = ssoManager.observeSignOnState(refresh)
    prepareSubscription()
    // Updates arrive on the main thread; values go to AddressPageCallback id 0, errors to id 1,
    // and completion does nothing.
    subscription = signOnState
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        CallbackAdapter(7, AddressPageCallback(0, this)),
        CallbackAdapter(8, AddressPageCallback(1, this)),
        Functions.EMPTY_ACTION
      )
  }

  /** Drops the previous sign-on subscription before loadAddress makes a new one. */
  private fun prepareSubscription() {
    subscription?.dispose()
  }

  fun deleteAddress(addressId: String?) {
    if(addressId != null) {
      val sub = subscription
      // A disposed sign-on subscription is restarted with refresh; a null one, when loadAddress
      // was never called, is left alone.
      if(sub?.isDisposed==true) {
        loadAddress(true)
      }
      pendingAddressId = addressId
      (requireView() as CreateEditAddressPageFragment).setSubmitVisible(true)
      // Sends a DELETE to the customer URL plus "/addresses/" and the id, so id 42 gives
      // <customerUrl>/addresses/42.
      val req = appRepository.customerApi().delete(
        appRepository.customerUrl()+ "/addresses/"+addressId,
        CustomerTraceOp.DELETE_ADDRESS)

      subscribeCompletable(
        // A step-up challenge in the answer becomes a StepUpException, as for the repository's
        // own address calls.
        req.onErrorResumeNext { error: Throwable -> Completable.error(appRepository.toStepUpException(error)) },
        // Deleted: the overview reloads (SingletonSentinel), the message shows and the form closes.
        ActionInvoker(0, this, AddressEditPresenter::class.java, "onDeleteRequestSuccess", "onDeleteRequestSuccess()V", 0, 2) as () -> Unit,
        this::onDeleteRequestError
      )
    }
  }

  private fun onDeleteRequestSuccess() {
    (requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
  }

  /**
   * Shared failure path for delete, validation and save: hides the loading state, then passes the
   * error to CommonUtils.completeExceptionally.
   */
  private fun onDeleteRequestError(error: Throwable) {
    (requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
    CommonUtils.completeExceptionally(this, error)
  }

  /** Hides the loading state and opens the address check with the server's answer for [input]. */
  fun onAddressValidated(response: AddressValidationResponse, input: ValidatedAddressInput, addressId: String?) {
    val page = requireView() as CreateEditAddressPageFragment
    page.setSubmitVisible(false)
    val check = AddressVerificationFragment()
    // addressId may be null and is stored under existingAddressId as it is.
    check.arguments = bundleOf(
      "addressDetails" to input,
      "validatedAddressInfo" to ValidatedAddressInfo(
        response.addressCheckStatus, response.street, response.city, response.zip, response.countryCode
      ),
      "existingAddressId" to addressId
    )
    page.onDataReceived(check) {}
  }

  fun onValidationError(error: Throwable) = onDeleteRequestError(error)

  /** Saved: as after a delete, with the saved message shown before the overview is told to reload. */
  fun onSaveRequestSuccess() {
    ActionInvoker(0, this, AddressEditPresenter::class.java, "onSaveRequestSuccess", "onSaveRequestSuccess()V", 0, 3).invoke()
  }

  fun onSaveRequestError(error: Throwable) = onDeleteRequestError(error)

  /**
   * Resolves messageRes through resourceProvider and shows the text on the page.
   */
  fun showError(@StringRes messageRes: Int) {
    val view = requireView()
    val message = resourceProvider.getString(messageRes)
    (view as CreateEditAddressPageFragment).showMessage(message)
  }

  companion object {

    /**
     * Every required field uses !!, so a null one throws NullPointerException, and an additional
     * part that is neither HomeAddress nor PackstationAddress throws NoWhenBranchMatchedException.
     */
    fun buildAddressRequest(f: AddressDetailsUiModel): ValidatedAddressInput {
      val additional: AdditionalInfo =
        when (f.additional) {
          is HomeAddress -> HomeAddress2(
            (f.additional as HomeAddress).street!!,
            (f.additional as HomeAddress).additional
          )
          is PackstationAddress -> PackstationAddress2(
            (f.additional as PackstationAddress).customerId!!,
            (f.additional as PackstationAddress).stationName!!
          )
          else -> throw NoWhenBranchMatchedException()
        }
      return ValidatedAddressInput(
        f.gender!!,
        f.firstName!!,
        f.lastName!!,
        f.city!!,
        f.postCode!!,
        f.country!!,
        f.countryCode!!,
        f.isDefaultBillingAddress,
        f.isDefaultDeliveryAddress,
        additional
      )
    }

    /**
     * Returns true only for a non-blank value of at most 50 characters; otherwise onError gets
     * exactly one message and the result is false. Null or blank input such as "   " reports
     * errorRes, while a 51-character value reports the max-length message filled with 50.
     */
    fun  validateField(presenter: AddressEditPresenter, value: String?, @StringRes errorRes: Int, onError: Function1<String, kotlin.Unit>): Boolean {
      if (value != null) {
        if (!value.isBlank()) {
          return if (value.length > 50) {
            val error = formatString(
              presenter.resourceProvider.getString(de.fenrorel.lounge.R.string.account_profile_edit_form_max_length_error),
              50.toString()
            )
            onError.invoke(error)
            false
          } else {
            true
          }
        }
      }
      onError.invoke(presenter.resourceProvider.getString(errorRes))
      return false
    }
  }
}
