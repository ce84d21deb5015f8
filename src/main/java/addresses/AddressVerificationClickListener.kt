package addresses

import android.view.View
import app.address.AddressVerificationViews
import de.fenrorel.lounge.ui.account.AddressVerificationFragment

/**
 * The address check screen's clicks: kind 0 the toolbar's back arrow and kind 1 the edit button both return to the
 * address form the check was opened from; kind 2 saves, with the suggested address when its radio button is checked
 * (only the full check shows one).
 */
class AddressVerificationClickListener(
    private val fragment: AddressVerificationFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.parentFragmentManager.popBackStack()
            else -> fragment.presenter.saveAddress(
                (fragment.binding as? AddressVerificationViews)?.suggestedAddressRadioButton?.isChecked == true
            )
        }
    }
}
