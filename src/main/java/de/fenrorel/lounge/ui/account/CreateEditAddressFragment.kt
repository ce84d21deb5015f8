/*
 * Shows a tabbed ViewPager2 for creating or editing an address. The pager's adapter gets the
 * address details from the arguments, which may be null, and whether the device is a tablet. The
 * adapter's page count controls whether the tab bar is shown. A TabLayoutMediator names each tab
 * from its position: shipping for the first page and billing for every other page.
 */
package de.fenrorel.lounge.ui.account

import app.order.ui.AddressPagerAdapter
import app.tracking.TrackingEvents
import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.async.ArgumentDelegate
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.CreateEditAddressFragmentBinding
import account.address2.AddressDetailsUiModel
import de.fenrorel.lounge.ui.base.ToolbarController
import app.config.AppConfig
import javax.inject.Inject
import com.google.android.material.tabs.TabLayoutMediator
import app.uistate.RecentArticlesTabListener
import viewbinding.viewBinding

@AndroidEntryPoint
class CreateEditAddressFragment : Hilt_CreateEditAddressFragment() {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var analytics: TrackingEvents

    override val layoutRes: Int?
        get() = R.layout.create_edit_address_fragment
    override fun getToolbarId(): Int = R.id.toolbar

    private val binding: CreateEditAddressFragmentBinding by viewBinding(CreateEditAddressFragmentBinding::bind)

    /**
     * Nullable, so the adapter may get null when no address details were passed.
     */
    var addressDetails: AddressDetailsUiModel? by ArgumentDelegate(null, null, AddressDetailsUiModel::class.java, true)
    /**
     * Resolved on its first read in onViewCreated, when the fragment is attached and its resources
     * are available.
     */
    private val isTabletLazy = lazy { resources.getBoolean(R.bool.is_tablet) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)

        toolbarController.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.run {
            // The adapter must be set before the mediator attaches; TabLayoutMediator.attach
            // throws IllegalStateException when the pager has no adapter.
            pager.adapter = AddressPagerAdapter(addressDetails, isTabletLazy.value, this@CreateEditAddressFragment)
            tabLayout.run {
                // Tabs are only shown when there is more than one page.
                visibility = if ((pager.adapter as FragmentStateAdapter).itemCount > 1) View.VISIBLE else View.GONE
                // Added alongside the tab listener that the mediator installs when it attaches.
                addOnTabSelectedListener(RecentArticlesTabListener(1, pager))
            }

            // Position 0 is named shipping; position 1 and any later position are named billing.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.address_tab_shipping else R.string.address_tab_billing)
            }.attach()
        }
    }
}
