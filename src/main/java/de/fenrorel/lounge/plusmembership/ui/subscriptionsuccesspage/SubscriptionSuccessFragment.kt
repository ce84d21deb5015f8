/*
 * Shows the subscription success screen, refreshes the customer profile, then shows a message and
 * moves on to SolnoMexActivity. onViewCreated marks the view model as loading, runs the refresh in
 * viewModelScope and, when it ends, clears loading and makes message non-null. A view-lifecycle
 * collector reacts to any non-null message by calling finishWithMessage, which shows a snackbar,
 * resets message and starts the activity. Screen, page-view and customer-properties events are
 * posted on every view creation.
 */
package de.fenrorel.lounge.plusmembership.ui.subscriptionsuccesspage

import analytics.ScreenTrackingEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.t_2
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.PlusSubscriptionSuccessFragmentBinding
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.tracking.ga.ScreenNames
import events.CustomerPropertiesEvent
import events.ScreenViewEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listadapter.ItemsAdapter
import plusitems.PlusSuccessActionListener
import app.helpers.AppRepository as PriceFormatter
import resources.ResourceProvider
import de.fenrorel.lounge.core.ui.AppNavigator
import snackbar.showSnackbar
import app.consent2.EventDispatcher as TrackingBus
import viewbinding.viewBinding

@AndroidEntryPoint
class SubscriptionSuccessFragment : Hilt_SubscriptionSuccessFragment(), PlusSuccessActionListener {

    private val viewModel: SubscriptionSuccessViewModel by viewModels()

    private val binding by viewBinding(PlusSubscriptionSuccessFragmentBinding::bind)

    private val adapter: ItemsAdapter by lazy { ItemsAdapter(this) }

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var sessionTracker: t_2

    override val layoutRes: Int? = R.layout.plus_subscription_success_fragment

    /**
     * Resetting message to null stops the collector from acting on the same message again, since a
     * StateFlow keeps its last value and replays it to any new collector after the view is
     * recreated.
     */
    fun finishWithMessage(message: String?) {
        showSnackbar(notifier, view, message ?: "")
        viewModel.mutableState.update { it.copy(message = null) }
        SolnoMexActivity.start(requireContext(), null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        val model = viewModel
        model.mutableState.update { it.copy(isLoading = true) }
        model.launchSafely(model.viewModelScope) {
            model.refreshCustomerProfile()
            // The elvis keeps an existing message and otherwise supplies a non-null one, so a
            // finished refresh always leads the collector to finishWithMessage.
            model.mutableState.update { it.copy(isLoading = false, message = it.message ?: "") }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state -> state.message?.let { finishWithMessage(it) } }
        }

        val tracker = viewModel.tracker
        val bus = tracker.bus as TrackingBus
        // screenProperties is called with false for this screen event and with true for the
        // customer-properties event posted last.
        bus.post(ScreenTrackingEvent("app.screen.plusSignupSuccess", tracker.screenProperties(false).toMutableMap()))
        bus.post(ScreenViewEvent(ScreenNames.PLUS_SUBSCRIPTION_SUCCESS))
        tracker.trackPageView("plus_successStep_pv|Plus|Success Step|Event - Plus Sign up Flow")
        bus.post(CustomerPropertiesEvent(tracker.screenProperties(true)))
    }

    companion object
}
