/*
 * Applies a fragment result to the view model of the personal-details overview. The branch is
 * chosen by the resultCode fixed at construction, not by the result key, which is ignored. Each
 * branch reads its own Bundle keys and then updates the info message, the stored personal details
 * or the account-deletion state.
 */
package app.account

import android.os.Bundle
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.customer.data.FashionPreferenceParser
import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment

class PersonalDetailsResultHandler(
    private val view: PersonalDetailsOverviewFragment,
    private val resultCode: Int
) : (String, Bundle) -> Unit {
    override fun invoke(fragmentResultKey: String, result: Bundle) {
        when (resultCode) {
            CHANGE_EMAIL_RESULT_CODE -> {
                // A missing NEW_EMAIL leaves both the message and the details untouched.
                val newEmail = result.getString("NEW_EMAIL")
                if (newEmail != null) {
                    val viewModel = view.viewModel
                    val domain = viewModel.appDomainProvider.appDomainStorage.getAppDomain()
                    // Confirmation message resource depends on the shop domain
                    viewModel.setInfoMessage(
                        if (domain == AppDomain.PL || domain == AppDomain.DE) 2131951702 else 2131951703,
                        true,
                    )
                    // When details are not yet loaded, the message is still set but no updated
                    // copy is stored.
                    val personalDetails = viewModel.personalDetails
                    if (personalDetails != null) {
                        viewModel.setPersonalDetails(personalDetails.copy(email = newEmail))
                    }
                }
            }

            DELETE_ACCOUNT_RESULT_CODE -> {
                // getBoolean defaults to false, so an absent flag does not trigger deletion.
                if (result.getBoolean("DELETE_ACCOUNT_CONFIRMED")) {
                    view.viewModel.onAccountDeleted()
                }
            }

            else -> {
                val viewModel = view.viewModel
                val firstName = result.getString("FIRST_NAME", "")
                val lastName = result.getString("LAST_NAME", "")
                // Absent keys yield empty strings, so when PHONE is missing the phone is stored as
                // "" rather than null.
                val phone = result.getString("PHONE", "")
                val fashionPreference =
                    FashionPreferenceParser.parse(result.getString("FASHION_PREFERENCE"), false)
                viewModel.setInfoMessage(2131951704, false)
                val personalDetails = viewModel.personalDetails
                if (personalDetails != null) {
                    viewModel.setPersonalDetails(
                        personalDetails.copy(
                            firstName = firstName,
                            lastName = lastName,
                            fashionPreference = fashionPreference,
                            phone = phone,
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val CHANGE_EMAIL_RESULT_CODE = 0
        private const val DELETE_ACCOUNT_RESULT_CODE = 1
    }
}
