/*
 * Shows a bottom sheet whose body is Compose content hosted in the layout's ComposeView. In
 * onViewCreated the content is set first. Then the view model's UI state is collected into
 * StateHandler, a screen event is tracked, and the current time is stored as the modal's shown
 * date. The composable content and the state handler both receive this fragment instance.
 */
package app.loyalty.ui2

import R0.C0_2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.categorytab.InjectedFragment
import app.checkout.webview.WebLinkRouter
import app.feedback3.BannerHelper
import app.coroutines.lambda.StateHandler
import viewbinding.viewBinding
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import composables.ComposableBlock
import composition.setContent
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import kotlinx.coroutines.launch

class LoyaltyFreeDeliveryBottomSheet : InjectedFragment(1) {

    // FreeDeliveryContent (the sheet's composable content) reads the view model through this lazy.
    val viewModelLazy: Lazy<LoyaltyFreeDeliveryBottomSheetViewModel> = viewModels()
    /**
     * Created on first read through viewModelLazy, so the fragment and its content use the same
     * instance.
     */
    val viewModel: LoyaltyFreeDeliveryBottomSheetViewModel by viewModelLazy
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: BannerHelper
    lateinit var screenTracker: WebLinkRouter
    /**
     * Bound from the fragment's view, so it is read here only after super.onViewCreated has run.
     */
    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override val layoutRes: Int? = R.layout.compose_view_bottom_sheet_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Controls when the composition is disposed relative to the view and its lifecycle.
            setViewCompositionStrategy(C0_2.d)
            setContent(ComposableBlock(true, 537577344, FreeDeliveryContent(this@LoyaltyFreeDeliveryBottomSheet, 1)))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects the UI state while the fragment itself is at least started
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled below STARTED and begins anew each time the fragment
                // starts again.
                viewModel.uiStateFlow.collect(StateHandler(12, this@LoyaltyFreeDeliveryBottomSheet))
            }
        }
        // Runs on every view creation, so a recreated view tracks the screen and updates the shown
        // date again.
        viewModel.tracker.trackingBus.track(
            GaEvent(ScreenNames.SOLNOMEX, EventElement.LOYALTY_FREE_DELIVERY, "loyalty", EventContext.LOYALTY)
        )
        // Remember when the bottom sheet was shown
        (viewModel.bottomSheetStorage.storage as LoyaltyStorage).setFreeDeliveryModalShownDate(System.currentTimeMillis())
    }
}
