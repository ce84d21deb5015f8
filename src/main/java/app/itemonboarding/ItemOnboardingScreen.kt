package app.itemonboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util2.DelegatingFunctionReference
import app.pdp.experiments.OnboardingItem
import app.pdp.experiments.OnboardingSizesGroup
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel

/**
 * The item onboarding sheet over the view model's state: its title, the brand's title and subtitle, then the step's
 * choices (the context's brands, the sizes of its size groups, the chosen brand and size with the recommendation's
 * button, or a failed recommendation's title and text with the button that goes on), and a spinner while loading. The
 * choices call the view model's steps as the sheet's method references.
 */
@Composable
fun ItemOnboarding(viewModel: ItemOnboardingViewModel) {
    val state by viewModel.uiState.collectAsState()
    val onBrandSelected = remember(viewModel) {
        DelegatingFunctionReference(1, viewModel, ItemOnboardingViewModel::class.java, "onBrandSelected", "onBrandSelected(Lapp/pdp/experiments/OnboardingItem;)V", 0, 14)
    }
    val onSizeEdit = remember(viewModel) {
        DelegatingFunctionReference(1, viewModel, ItemOnboardingViewModel::class.java, "onSizeEdit", "onSizeEdit(Lapp/pdp/experiments/OnboardingItem;)V", 0, 15)
    }
    val onBrandEdit = remember(viewModel) { OnboardingActionFunction(0, viewModel, ItemOnboardingViewModel::class.java, "onBrandEdit", "onBrandEdit()V", 0, 0) }
    val onGetRecommendation = remember(viewModel) {
        OnboardingActionFunction(0, viewModel, ItemOnboardingViewModel::class.java, "onGetRecommendation", "onGetRecommendation()V", 0, 1)
    }
    val onRecoErrorContinue = remember(viewModel) {
        DelegatingFunctionReference(1, viewModel, ItemOnboardingViewModel::class.java, "onRecoErrorContinue",
            "onRecoErrorContinue(Lde/fenrorel/lounge/pdp/ui/itemonboarding/OnboardingItemStep\$RecoFailedStep\$Type;)V", 0, 16)
    }
    Column(Modifier.padding(16.dp)) {
        Text(state.title)
        if (state.brandTitle.isNotEmpty()) Text(state.brandTitle)
        if (state.brandSubtitle.isNotEmpty()) Text(state.brandSubtitle)
        val progress = state.selectionProgress
        when (val step = progress?.step) {
            BrandSelectionStep -> progress.onboardingContext.brands.forEach { brand ->
                Text((brand as OnboardingItem).display, Modifier.clickable { onBrandSelected(brand) })
            }
            is SizeListStep -> progress.onboardingContext.sizes.flatMap { (it as OnboardingSizesGroup).sizes }.forEach { size ->
                Text((size as OnboardingItem).display, Modifier.clickable { viewModel.onSizeSelected(step.selectedBrand, size) })
            }
            is CompleteStep -> {
                Text(step.selectedBrand.display, Modifier.clickable { onBrandEdit() })
                Text(step.selectedSize.display, Modifier.clickable { onSizeEdit(step.selectedBrand) })
                Text(stringResource(R.string.get_recommendation), Modifier.clickable { onGetRecommendation() })
            }
            is RecoFailedStep -> {
                Text(step.title)
                Text(step.subtitle)
                Text(stringResource(R.string.generic_cta_close), Modifier.clickable { onRecoErrorContinue(step.type) })
            }
            null -> Unit
        }
        if (state.isLoading) CircularProgressIndicator()
    }
}
