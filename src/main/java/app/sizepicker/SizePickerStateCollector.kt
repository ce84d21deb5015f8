package app.sizepicker

import app.parcel.sizes.SizePickerUiState
import app.sizeselected.SizeSelectedModel
import app.sizeselection.SizeSelectedListener
import de.fenrorel.lounge.webview.WebViewNavigatorImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the picker's state (SizePickerViewModel.state) in SizeSelectionFragment while its view is
 * started: the error with its retry, the size rows, whether a size is selected, the size guide. A confirmed
 * size (navigationEvent) goes to the screen that opened the picker, and the picker closes.
 */
internal class SizePickerStateCollector(private val fragment: SizeSelectionFragment) : FlowCollector<SizePickerUiState> {
    override suspend fun emit(value: SizePickerUiState) {
        val binding = fragment.binding
        if (value.error != null) binding.errorView.showRetry() else binding.errorView.hideError()
        value.model?.let { fragment.sizePickerAdapter.setItems(it.sizeList) }
        binding.primaryButton.isEnabled = value.selectedSize != null
        // The size guide, once the sizes show; the page found for it opens in the web view.
        binding.secondaryButton.isEnabled = value.model != null
        value.sizeGuideUrl?.let {
            WebViewNavigatorImpl().openLink(fragment.requireContext(), it)
            fragment.viewModel.onSizeGuideOpened()
        }
        val event = value.navigationEvent ?: return
        (fragment.parentFragment as? SizeSelectedListener)?.onAddToCart(
            SizeSelectedModel(
                event.selectedSize.article,
                event.shouldAddToCartAfter,
                event.selectedIndex,
                value.model?.recommendedSimple?.article,
                event.isOnboardingRecommended,
                event.itemOnboardingKey,
            )
        )
        fragment.dismiss()
    }
}
