package app.itemonboarding

import androidx.compose.foundation.lazy.layout.ComposeLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import composition.StandInContent
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel

/** The item onboarding sheet: the compiled sheet of the view model (ComposeHelpers.renderOnboardingItem, ComposeLambda kind 14). */
@Composable
fun ItemOnboarding(viewModel: ItemOnboardingViewModel) {
    StandInContent(remember(viewModel) { ComposeLambda(14, viewModel) })
}
