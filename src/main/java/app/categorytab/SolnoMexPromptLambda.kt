package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import kotlinx.coroutines.flow.update

// The loyalty prompts that solnoMexLoyalty picks, asked for in the home's state: the home shows the
// free-delivery sheet (SolnoMexFragment.render). The onboarding needs an onboarding session count of
// 2 or more, which nothing in the tree counts up, so no run asks for it.
internal fun solnoMexOnboarding(viewModel: SolnoMexViewModel) =
    viewModel.uiState.update { it.copy(showLoyaltyOnboarding = true) }

internal fun solnoMexFreeDelivery(viewModel: SolnoMexViewModel) =
    viewModel.uiState.update { it.copy(showLoyaltyFreeDeliveryBottomSheet = true) }
