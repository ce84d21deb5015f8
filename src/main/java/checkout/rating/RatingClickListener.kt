/*
 * Runs the rating banner's button taps as a small state machine keyed on the holder's state. A
 * first tap swaps the prompt text and button labels and moves state to RATE_APP for yes or
 * SEND_FEEDBACK for no. A second yes either opens the store listing or builds a customer summary
 * and opens the feedback form, while a second no just hides the prompt. Every branch sends one
 * tracking event named after the stage and button.
 */
package checkout.rating

import android.view.View
import de.fenrorel.lounge.apprating.domain.model.AppRatingState
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import app.tracking5.GtmBundleEvent

class RatingClickListener(val banner: RatingBannerHolder, val direction: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (direction) {
            // Any direction other than 0 falls to the no handler, so the mapping set up in
            // RatingBannerHolder is 0 for yes and 1 for no.
            0 -> onYesClicked(banner)
            else -> onNoClicked(banner)
        }
    }

    private fun onYesClicked(holder: RatingBannerHolder) {
        when (holder.state) {
            AppRatingState.INITIAL -> {
                // Both first-tap branches set the same two button label resources; only the prompt
                // text resource differs between yes and no.
                holder.appRatingTextView.setText(2131951893)
                holder.yesButton.setText(2131952079)
                holder.noButton.setText(2131952073)

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_bannerYes|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
                // State changes after the event is sent, so the next tap on either button takes a
                // second-stage branch.
                holder.state = AppRatingState.RATE_APP
            }
            AppRatingState.RATE_APP -> {
                // The store listing opens before hideRatingPrompt disables further prompts and
                // dismisses the banner.
                holder.presenter.navigator.openStoreListing()
                holder.presenter.hideRatingPrompt()

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_overlayYes|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
            }
            AppRatingState.SEND_FEEDBACK -> {
                val presenter = holder.presenter
                // The mapped text has four lines: first and last name, email, a customer number
                // line, and device info, which is passed to the feedback form on success.
                presenter.subscribeSingle(
                    (presenter.customerProfileProvider as CustomerProfileProviderImpl).observeCustomerResponse()
                        .map { customerResponse ->
                            val firstName = customerResponse.firstName
                            val lastName = customerResponse.lastName
                            val email = customerResponse.email
                            val customerNumber = customerResponse.customerNumber
                            // A null customer number is only logged; the template then writes the
                            // text null into that line instead of stopping.
                            if (customerNumber == null) {
                                presenter.watchdog.log("customerNumber null.")
                            }
                            val deviceInfo = presenter.deviceUtil.deviceInfo()
                            "$firstName $lastName\n$email\nCustomer Number: $customerNumber\n$deviceInfo"
                        },
                    { customerInfo: String ->
                        presenter.navigator.openFeedbackForm(customerInfo)
                        // The success path resets the count and date again and dismisses the view
                        // directly; it does not call hideRatingPrompt, so rating is not disabled
                        // here.
                        presenter.preferences.resetCheckoutCount()
                        presenter.preferences.saveLastAppRatingBarShowDate()
                        presenter.view().dismiss(3)
                    },
                    { presenter.watchdog.error("couldn't open feedback form from app rating", it) }
                )
                // These run regardless of the lookup's outcome, so on success the checkout count
                // and date end up written twice.
                holder.presenter.preferences.resetCheckoutCount()
                holder.presenter.preferences.saveLastAppRatingBarShowDate()

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_feedbackYes|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
            }
        }
    }

    private fun onNoClicked(holder: RatingBannerHolder) {
        when (holder.state) {
            AppRatingState.INITIAL -> {
                holder.appRatingTextView.setText(2131951891)
                holder.yesButton.setText(2131952079)
                holder.noButton.setText(2131952073)

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_bannerNo|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
                holder.state = AppRatingState.SEND_FEEDBACK
            }
            AppRatingState.RATE_APP -> {
                // No after a first yes hides the prompt without opening the store listing.
                holder.presenter.hideRatingPrompt()

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_overlayNo|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
            }
            AppRatingState.SEND_FEEDBACK -> {
                holder.presenter.hideRatingPrompt()

                holder.tracking.trackingBus.track(
                    GtmBundleEvent(
                        "checkout_rating_feedbackNo|checkout|rating|Event - Checkout - Rating",
                        "app.screen.checkout.success",
                        null
                    )
                )
            }
        }
    }
}
