/*
 * Sends a tracking event each time a default-address switch is flipped, and does nothing else with
 * the change. The constructor's mode picks the case: 0 means the default delivery switch and every
 * other value means the default billing switch. On each change the fragment's tracker and current
 * address type are read again, so they reflect the page's state at that moment. Each branch sends
 * an event named On or Off to match the new checked state.
 */
package app.account

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.tracking.TrackingEvents
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.model.AddressType

class AddressDefaultToggleListener(
    private val fragment: CreateEditAddressPageFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The button argument is never read, so a null button is accepted; only isChecked and mode
     * steer the result.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Only 0 is matched, so any other mode, not just 1, is treated as billing.
        when (mode) {
            0 -> {
                // Default delivery address toggled
                val tracker = fragment.tracker
                // If isHomeAddressType is false, the address counts as a Packstation, and the
                // screen name below follows that choice.
                val addressType = if (fragment.isHomeAddressType) AddressType.Home else AddressType.Packstation
                val screenName = TrackingEvents.addressScreenName(addressType)
                val params = bundleOf("component" to addressType.toString())
                // The two events differ only in On versus Off in the name; screen name and params
                // are shared.
                if (isChecked) {
                    tracker.trackingBus.track(
                        GtmBundleEvent(
                            "settings_addresses_defaultDeliveryOn|settings|addresses|Event - Addresses",
                            screenName,
                            params
                        )
                    )
                } else {
                    tracker.trackingBus.track(
                        GtmBundleEvent(
                            "settings_addresses_defaultDeliveryOff|settings|addresses|Event - Addresses",
                            screenName,
                            params
                        )
                    )
                }
            }

            else -> {
                // Default billing address toggled; billing is always a home address
                val tracker = fragment.tracker
                // Billing ignores isHomeAddressType and always reports Home with a fixed
                // home-address screen name.
                val params = bundleOf("component" to AddressType.Home.toString())
                if (isChecked) {
                    tracker.trackingBus.track(
                        GtmBundleEvent(
                            "settings_addresses_defaultBillingOn|settings|addresses|Event - Addresses",
                            "app.screen.account.addressHome",
                            params
                        )
                    )
                } else {
                    tracker.trackingBus.track(
                        GtmBundleEvent(
                            "settings_addresses_defaultBillingOff|settings|addresses|Event - Addresses",
                            "app.screen.account.addressHome",
                            params
                        )
                    )
                }
            }
        }
    }
}
