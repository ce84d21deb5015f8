/*
 * Keeps the fashion preference the user checks and, on the update button, reads the names and
 * phone from the edit fragment's binding, puts the selected dialling code before the local number
 * and saves in the fragment view's lifecycle scope. The progress shows while saving. A failed save
 * logs the error, hides the progress and shows the mapped message. A successful save runs
 * PersonalDetailsSaveAction with the same values.
 */
package accountui

import androidx.lifecycle.lifecycleScope
import app.account.PersonalDetailsSaveAction
import app.account.savePersonalDetails
import app.account.ui.StringResolver
import app.customer.details.ProfileController
import app.loyalty.LoyaltyTrackingDelegate
import app.ui.base.BasePresenter
import app.helpers.DataHolder
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Edit screen of the personal details: keeps the chosen fashion preference and saves the form
 * (names, phone with its dialling code, preference) through the profile controller.
 */
class PersonalDetailsPresenter(
    val profileController: ProfileController,
    val stringResolver: StringResolver,
    /** The form validator that the fragment component hands in with the presenter. */
    val profileValidator: Any?,
) : BasePresenter() {
    var isViewReady = false
    var fashionPreference = FashionPreference.NONE
    lateinit var countryProvider: DataHolder
    lateinit var loyaltyTracking: LoyaltyTrackingDelegate

    fun view(): Any = requireView()

    fun errorMessageProvider() = errorMessageMapper

    fun onCheckedChanged(preference: FashionPreference) {
        fashionPreference = preference
    }

    /** Without a dialling code nothing is saved and the missing-code message is shown. */
    fun onUpdateButtonClick(isPhoneCodeMissing: Boolean) {
        // The presenter's view must be a PersonalDetailsEditFragment, otherwise this cast throws.
        val fragment = view() as PersonalDetailsEditFragment
        if (isPhoneCodeMissing) {
            fragment.showMessage(
                errorMessageMapper.errorMessage(
                    BusinessOperationException(ErrorCodes.EDIT_PERSONAL_DETAILS_MISSING_PHONE_CODE, null, null),
                ),
            )
            return
        }
        val binding = fragment.binding
        val firstName = binding.personalDetailsFirstnameInput.text.toString()
        val lastName = binding.personalDetailsLastnameInput.text.toString()
        val localNumber = binding.personalDetailsPhoneInput.text.toString()
        // The dialling code "+49" and the number "1701234" give "+491701234". With no selected
        // code, only the typed number is used.
        val phone = fragment.selectedPhoneCode?.phoneCode.orEmpty() + localNumber
        // The preference is read here, before the launch, so a change made while the save runs
        // alters neither the saved value nor the follow-up action.
        val preference = fashionPreference
        fragment.setProgressVisible(true)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                savePersonalDetails(this@PersonalDetailsPresenter, firstName, lastName, phone, preference)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logError(e)
                fragment.setProgressVisible(false)
                fragment.showMessage(errorMessageMapper.errorMessage(e))
                return@launch
            }
            // Reached only when savePersonalDetails returned without throwing.
            PersonalDetailsSaveAction(this@PersonalDetailsPresenter, preference, firstName, lastName, phone).invoke()
        }
    }
}
