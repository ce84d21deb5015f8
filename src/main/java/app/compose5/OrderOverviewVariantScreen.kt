package app.compose5

import androidx.compose.runtime.Composable
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import screens.OrderOverviewScreen

/**
 * The variant overview fragment's content (the decompiled OrderOverviewVariantContent: mode 1 over
 * mode 0): the overview screen over the fragment's view model; its action leaves the screen.
 */
@Composable
fun OrderOverviewVariantFragment.OrderOverviewVariantContent() =
    OrderOverviewScreen.content(viewModel) { requireActivity().onBackPressedDispatcher.onBackPressed() }
