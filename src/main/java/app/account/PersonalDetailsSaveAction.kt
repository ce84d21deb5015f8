/*
 * Finishes a personal details save: it reports the chosen fashion preference to tracking, hides
 * the progress, hands the edited values back as a fragment result and leaves the edit screen. All
 * of this runs in one invoke, using the values captured at construction.
 */
package app.account

import accountui.PersonalDetailsPresenter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import app.tracking5.GtmBundleEvent

class PersonalDetailsSaveAction(
    private val presenter: PersonalDetailsPresenter,
    private val fashionPreference: FashionPreference,
    private val firstName: String,
    private val lastName: String,
    private val phone: String?
) : Function0<Unit> {

      override fun invoke() {
        // Track the selected fashion preference
        when (fashionPreference) {
          // One GTM event per preference; the three differ only in the event name, and all use the
          // same screen key with no extra bundle.
          FashionPreference.WOMENS ->
            presenter.loyaltyTracking.trackingBus.dispatch(
              GtmBundleEvent(
                "settings_details_fashionPref_woman|settings|details|Event - Account and Personal Details",
                "app.screen.account.data",
                null
              )
            )

          FashionPreference.MENS ->
            presenter.loyaltyTracking.trackingBus.dispatch(
              GtmBundleEvent(
                "settings_details_fashionPref_man|settings|details|Event - Account and Personal Details",
                "app.screen.account.data",
                null
              )
            )

          FashionPreference.NONE ->
            presenter.loyaltyTracking.trackingBus.dispatch(
              GtmBundleEvent(
                "settings_details_fashionPref_nopref|settings|details|Event - Account and Personal Details",
                "app.screen.account.data",
                null
              )
            )
        }

        // Track the personal details screen together with the preference
        presenter.loyaltyTracking.accountTracker?.trackFashionPreference(
          ScreenNames.PERSONAL_DETAILS,
          fashionPreference
        )

        val fragment =
          presenter.requireView() as PersonalDetailsEditFragment

        fragment.setProgressVisible(false)

        // Hand the edited details back to the previous screen
        val result =
          "FIRST_NAME" to firstName
        val result2 =
          "LAST_NAME" to lastName
        val result3 =
          "PHONE" to phone
        val result4 =
          "FASHION_PREFERENCE" to fashionPreference.name

        // The result is set before the back press, so the screen below, listening on
        // EDIT_PERSONAL_DETAILS_RESULT, receives it once that screen is at least STARTED again.
        fragment.setFragmentResult(
          "EDIT_PERSONAL_DETAILS_RESULT",
          bundleOf(
            result,
            result2,
            result3,
            result4
          )
        )

        // Leave the edit screen
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
      }

}
