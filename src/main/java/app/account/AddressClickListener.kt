/*
 * Handles taps on the two packstation links of the address editing page. The action index set at
 * construction picks a branch. Each branch sends its tracking events through the fragment's
 * tracker, then opens a URL from the optional packstation config through the fragment's address
 * helper. Action 0 opens the registration URL; any other value opens the finder URL.
 */
package app.account

import android.net.Uri
import android.view.View
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.featureconfig.DHLPackstationConfig
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingTier
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment

class AddressClickListener internal constructor(
    private val fragment: CreateEditAddressPageFragment,
    private val config: DHLPackstationConfig?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // The index is fixed for each listener instance; 0 means register, and every other
            // value, not only 1, takes the finder branch.
            when (action) {
                0 -> {
                    tracker.trackingBus.track(
                        GtmBundleEvent(
                            "settings_addresses_registerPackstation|settings|addresses|Event - Addresses",
                            "app.screen.account.addressPackstation",
                            null
                        )
                    )
                    // A missing config or URL becomes an empty string, so Uri.parse still gets
                    // a non-null argument and the navigator receives an empty Uri.
                    addressHelper.openLink(requireActivity(), Uri.parse(config?.registerUrl ?: ""))
                }
                else -> {
                    val eventTracker = tracker.trackingBus
                    eventTracker.track(
                        GtmBundleEvent(
                            "settings_addresses_searchPackstation|settings|addresses|Event - Addresses",
                            "app.screen.account.addressPackstation",
                            null
                        )
                    )
                    // Only the finder branch records this extra screen event, after the bundle
                    // event on the same bus.
                    eventTracker.track(GaEvent(ScreenNames.ADDRESS, ShippingTier.PACKSTATION))
                    addressHelper.openLink(requireActivity(), Uri.parse(config?.finderUrl ?: ""))
                }
            }
        }
    }
}
