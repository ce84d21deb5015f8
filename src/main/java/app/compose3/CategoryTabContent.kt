/*
 * Returns a Compose box body that lays the category tab list over the whole area on the themed
 * screen background, then reacts to the current UI state. A message in that state adds a full-size
 * overlay whose dismissal goes to a dispatcher bound to the view model. A navigation request is
 * passed to the tab or link callback and then cleared in the view model's state flow, so a later
 * recomposition does not hand the same request on again.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.campaign.CampaignNavigation
import app.campaign.LinkNavigation
import app.categorytab.CategoryTabList
import category.ui.CategoryTabUiState
import app.collections.Dispatcher
import app.support3.MessageOverlay
import app.ui.theme.LocalLuxColors
import app.ui.theme.screenBackground
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update

fun CategoryTabContent(
    viewModel: CategoryTabViewModel,
    tabs: ImmutableList<*>,
    headerItems: com.google.common.collect.W_2,
    height: Float,
    listState: J.z_2,
    uiState: MutableState<CategoryTabUiState>,
    onTabClick: (Any) -> Unit,
    onLinkClick: (String) -> Unit
): @Composable BoxScope.() -> Unit = {
    CategoryTabList(
        tabs,
        viewModel::onEvent,
        headerItems,
        height,
        Modifier.fillMaxSize().background(screenBackground(LocalLuxColors.current), RectangleShape),
        listState
    )
    val message = uiState.value.message
    if (message != null) {
        // Keyed on the view model, so recompositions reuse one dispatcher until the view model
        // itself changes.
        val onDismiss = remember(viewModel) { Dispatcher(3, viewModel) }
        MessageOverlay(message, onDismiss, Modifier.fillMaxSize())
    }
    val navigation = uiState.value.navigation
    if (navigation != null) {
        // A navigation of any other type reaches neither callback, but it is still cleared below.
        when (navigation) {
            is CampaignNavigation -> onTabClick(navigation.target)
            is LinkNavigation -> onLinkClick(navigation.url)
        }
        // The navigation request is consumed once it has been handed on.
        viewModel.uiStateFlow.update { it.copy(navigation = null) }
    }
}
