package app.order.ui

import account.address2.AddressDetailsUiModel
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.model.AddressType

/**
 * The pages of the address form (CreateEditAddressFragment): an edited address gets the one page of
 * its type, a new one the home page and then the Packstation page. [isTablet] is not read.
 */
class AddressPagerAdapter(
    private val addressDetails: AddressDetailsUiModel?,
    isTablet: Boolean,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    private val homePages: List<Boolean> = when (addressDetails?.additional?.type) {
        AddressType.Home -> listOf(true)
        AddressType.Packstation -> listOf(false)
        null -> listOf(true, false)
    }

    override fun getItemCount(): Int = homePages.size

    override fun createFragment(position: Int): Fragment = CreateEditAddressPageFragment().apply {
        arguments = bundleOf("addressDetails" to this@AddressPagerAdapter.addressDetails, "isHomeAddressType" to homePages[position])
    }
}
