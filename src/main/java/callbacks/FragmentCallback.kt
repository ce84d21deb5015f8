package callbacks

import app.address.AddressVerificationViews
import app.address.AddressVerificationViewsCompact
import de.fenrorel.lounge.databinding.ActivityAddressVerificationBillingBinding
import de.fenrorel.lounge.databinding.ActivityAddressVerificationBinding
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus

/**
 * Initializer whose body is picked by [kind] for the fragment it holds. Kind 15: the address check's
 * views, bound to the layout that AddressVerificationFragment inflated for the check status (the
 * suggestion layout for NORMALIZED, the compact one otherwise).
 */
@Suppress("UNCHECKED_CAST")
class FragmentCallback<T>(private val kind: Int, private val fragment: Any) : () -> T {
    override fun invoke(): T = when (kind) {
        15 -> {
            val screen = fragment as AddressVerificationFragment
            if (screen.validatedAddressInfo.addressCheckStatus == AddressCheckStatus.NORMALIZED) {
                AddressVerificationViews(ActivityAddressVerificationBinding.bind(screen.requireView()))
            } else {
                AddressVerificationViewsCompact(ActivityAddressVerificationBillingBinding.bind(screen.requireView()))
            }
        }
        else -> throw IllegalArgumentException("No callback of kind $kind")
    } as T
}
