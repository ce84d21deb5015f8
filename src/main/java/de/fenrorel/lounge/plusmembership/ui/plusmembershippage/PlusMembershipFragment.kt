/*
 * Shows the Plus membership page as a list and reports the screen to analytics. On view creation
 * the fragment posts screen and page-view events through the tracker's bus, marks the view model's
 * state as loading, fetches the page items through the view model's data source and writes them
 * back into that state. A collector bound to the view lifecycle submits each state's items to the
 * adapter, so the list follows every state update. The scroll listener that lifts the toolbar is
 * added in onStart and removed in onStop.
 */
package de.fenrorel.lounge.plusmembership.ui.plusmembershippage

import analytics.ScreenTrackingEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.t_2
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.DataHolder as DateFormatter
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.PlusMembershipFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import events.ScreenViewEvent
import events.TrackingFlushEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listadapter.ItemsAdapter
import navigation.PlusNavigator
import plusitems.PlusActionListener
import plusitems.PlusItemClickListener
import plusstatus.PlusStatusProvider
import app.helpers.AppRepository as PriceFormatter
import scroll.ToolbarElevationListener
import app.consent2.EventDispatcher as TrackingBus
import viewbinding.viewBinding

@AndroidEntryPoint
class PlusMembershipFragment :
    Hilt_PlusMembershipFragment(),
    PlusActionListener,
    PlusItemClickListener {

    private val viewModel: PlusMembershipViewModel by viewModels()

    private val binding by viewBinding(PlusMembershipFragmentBinding::bind)

    /**
     * Created on first use in onViewCreated and given this fragment, which implements both Plus
     * listener interfaces, as its constructor argument.
     */
    private val adapter: ItemsAdapter by lazy { ItemsAdapter(this) }

    @Inject
    lateinit var navigator: PlusNavigator

    @Inject
    lateinit var imageLoader: PlusStatusProvider

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var sessionTracker: t_2

    override val layoutRes: Int? = R.layout.plus_membership_fragment

    override fun getToolbarId(): Int = R.id.plus_membership_toolbar

    override fun onStart() {
        super.onStart()
        val tracker = viewModel.tracker
        (tracker.bus as TrackingBus).post(ScreenViewEvent(ScreenNames.PLUS_MEMBERSHIP_PAGE))
        // Each start adds a fresh ToolbarElevationListener, and onStop clears all listeners, so
        // repeated start and stop cycles never leave more than one attached.
        binding.recyclerView.addOnScrollListener(ToolbarElevationListener(this))
    }

    override fun onStop() {
        // Removes every scroll listener on the list, including the ToolbarElevationListener added
        // in onStart.
        binding.recyclerView.clearOnScrollListeners()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        val isPlusMember = model.plusStatusProvider.isPlusMember()
        val tracker = model.tracker
        val bus = tracker.bus as TrackingBus
        // The screen event goes out first, then the page view, then the flush event.
        bus.post(ScreenTrackingEvent("app.screen.account.plus", tracker.screenProperties(false).toMutableMap()))
        // The page-view label is chosen by membership status at view creation, and the two labels
        // differ only in their second segment.
        if (isPlusMember) {
            tracker.trackPageView("plus_membershipPage_pv_PM|Plus|Membership Page|Event - Plus Sign up Flow")
        } else {
            tracker.trackPageView("plus_membershipPage_pv_EM|Plus|Membership Page|Event - Plus Sign up Flow")
        }
        bus.post(TrackingFlushEvent)
        // Loading is set before the launch so the first collected state already shows it; the
        // block clears it only after the items arrive, so a failing fetch skips that second
        // update.
        model.mutableState.update { it.copy(isLoading = true) }
        // Runs in viewModelScope, so a fetch still writes its result to state if the view is
        // destroyed mid-load; each new view creation starts another fetch.
        model.launchSafely(model.viewModelScope) {
            val items = model.dataSource.getPlusMembershipPage()
            model.mutableState.update { it.copy(isLoading = false, items = items) }
        }

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        // Routes the toolbar's back button through the activity's back dispatcher, so it behaves
        // like system back, including any registered callbacks.
        toolbarController.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@PlusMembershipFragment.requireContext())
            adapter = this@PlusMembershipFragment.adapter
        }

        // Collection stops when the view is destroyed, and because a StateFlow replays its current
        // value, a recreated view gets the latest items at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state -> adapter.submitList(state.items) }
        }
    }
}
