/*
 * Shows the Plus education pages as a horizontally scrolling list and hands sign-up taps to
 * PlusEducationalPagesViewModel. onViewCreated asks the view model for content and wires the list,
 * toolbar and button. It then collects the view model's state to feed the adapter and show errors.
 * Analytics go through the view model's tracker on view creation, on exit and after a failed
 * payment. paymentFailed is read in onStart, so it must be set before the fragment becomes visible
 * again.
 */
package de.fenrorel.lounge.plusmembership.ui.pluseducationpage

import adapters.PlusEducationAdapter
import analytics.ScreenTrackingEvent as AppScreenEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.PlusEducationalContentFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lists.PageScrollListener
import ui.chips.SpacingItemDecoration as SpacingDecoration
import navigation.PlusNavigator as Navigator
import screenevents.ScreenExitEvent
import events.ScreenViewEvent
import screenevents.SignUpEvent
import session.SessionTracker
import viewbinding.viewBinding

@AndroidEntryPoint
class PlusEducationalPagesFragment : Hilt_PlusEducationalPagesFragment() {

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var navigator: Navigator

    val viewModel: PlusEducationalPagesViewModel by viewModels()
    val binding by viewBinding(PlusEducationalContentFragmentBinding::bind)

    val adapter: PlusEducationAdapter by lazy { PlusEducationAdapter() }
    /**
     * Set from outside this class. onStart reports the failure once and then resets the flag, so
     * later starts stay quiet.
     */
    var paymentFailed: Boolean = false

    override val layoutRes: Int? = R.layout.plus_educational_content_fragment

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Tracks the exit and drops the scroll listener added in onViewCreated. It then hands
     * navigation to the activity's back dispatcher, as if Back were pressed.
     */
    fun onExit() {
        val tracker = viewModel.tracker
        tracker.trackPageView("plus_educationStep_exit|Plus|Education Step|Event - Plus Sign up Flow")
        tracker.bus.post(ScreenExitEvent(ScreenNames.PLUS_EDUCATION_STEP, tracker.sessionId()))
        binding.recyclerView.clearOnScrollListeners()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        if (paymentFailed) {
            showMessage(getString(R.string.plus_error_payment_failed_title))
            val tracker = viewModel.tracker
            tracker.trackPageView("plus_paymentStep_cancelSignUp|Plus|Payment Step|Event - Plus Sign up Flow")
            tracker.bus.post(SignUpEvent(tracker.sessionId()))
            paymentFailed = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, for example when returning from the back stack, so the
        // pages are fetched again. This happens even though the view model's init also loads them
        // after refreshing the profile.
        viewModel.loadContent()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@PlusEducationalPagesFragment.adapter
            val spacing = resources.getDimensionPixelSize(R.dimen.lux_spacing_m)
            addItemDecoration(SpacingDecoration(spacing, 0))
            addOnScrollListener(PageScrollListener(1, this@PlusEducationalPagesFragment))
        }

        // Collection is tied to the view lifecycle and ends when the view is destroyed. The
        // errorMessage is cleared once shown, so later states and new views don't show it again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                state.content?.let { adapter.submitList(it.benefits) }
                state.errorMessage?.let {
                    showMessage(it)
                    viewModel.mutableState.update { s -> s.copy(errorMessage = null) }
                }
            }
        }

        setHomeButtonMode(HomeButtonMode.CLOSE, false)
        toolbarController.requireToolbar().setNavigationOnClickListener { onExit() }

        val tracker = viewModel.tracker
        // Uses screenProperties(false) here, while the view model's sign-up event uses true.
        // toMutableMap makes a new map for this event.
        val params = tracker.screenProperties(false).toMutableMap()
        val eventBus = tracker.bus
        eventBus.post(AppScreenEvent("app.screen.plusEducation", params))
        eventBus.post(ScreenViewEvent(ScreenNames.PLUS_EDUCATION_STEP))
        tracker.trackPageView("plus_educationStep_pv|Plus|Education Step|Event - Plus Sign up Flow")

        binding.signUpButton.setOnClickListener {
            // Passes the injected SessionTracker's id, which the view model wraps into the
            // SignUpRequest. This is not the tracker's sessionId() that the analytics events use.
            viewModel.beginSignUp(sessionTracker.sessionId)
        }
    }

    companion object
}
