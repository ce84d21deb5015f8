package app.categorytab.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.campaign.BlockUiModel
import app.campaign.ErrorState
import app.campaign.SuccessState
import app.compose3.CategoryTabScrollParams
import app.support2.AppHelpers
import app.ui.screen.ScreenRenderer
import com.google.common.collect.ImmutableMap
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.collections.immutable.toImmutableList

/** The compose category tab, in the compiled form SolnoMexComposeLambda calls it by (composer and change flags last). */
object CategoryTabScreen {

    /**
     * The tab's blocks from the view model's state, below the tab strip's height [topPadding] (px), in a list on the
     * fragment's [listState], each drawn by its block type's renderer (events to [onEvent]);
     * the list's scroll goes to [onScroll], a snackbar message to [showSuccess] or [showError], a state action to
     * [onAction], a finger's drag down at the list's top to [onSwipeRefresh]; a full-screen error or the first load's
     * progress instead of the list.
     */
    fun Content(
        tabPosition: Int,
        topPadding: State<Int>,
        listState: LazyListState,
        onEvent: (Any?) -> Unit,
        onScroll: (Any?) -> Unit,
        showSuccess: (Any?) -> Unit,
        showError: (Any?) -> Unit,
        onAction: () -> Unit,
        onSwipeRefresh: () -> Unit,
        itemContentScopes: ImmutableMap<SolnoMexBlockType, ScreenRenderer>,
        viewModel: CategoryTabViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Screen(topPadding, listState, onEvent, onScroll, showSuccess, showError, onAction, onSwipeRefresh, itemContentScopes, viewModel)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun Screen(
    topPadding: State<Int>,
    listState: LazyListState,
    onEvent: (Any?) -> Unit,
    onScroll: (Any?) -> Unit,
    showSuccess: (Any?) -> Unit,
    showError: (Any?) -> Unit,
    onAction: () -> Unit,
    onSwipeRefresh: () -> Unit,
    itemContentScopes: ImmutableMap<SolnoMexBlockType, ScreenRenderer>,
    viewModel: CategoryTabViewModel,
) {
    val state by viewModel.uiStateHolder.collectAsState()
    val message = state.snackbarMessage
    LaunchedEffect(message) {
        when (message) {
            is SuccessState -> showSuccess(message.message)
            is ErrorState -> showError(message.message)
        }
    }
    LaunchedEffect(state.action) { if (state.action != null) onAction() }
    val blocks = state.uiModel?.allSections?.flatten().orEmpty().filterIsInstance<BlockUiModel>()
    LaunchedEffect(listState) {
        var previous = 0 to 0
        snapshotFlow { listState.layoutInfo }.collect { info ->
            val current = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            val scrolledUp = current.first < previous.first || (current.first == previous.first && current.second < previous.second)
            onScroll(CategoryTabScrollParams(current == 0 to 0, scrolledUp, current.first, info.visibleItemsInfo.toImmutableList()))
            previous = current
        }
    }
    val fullscreenError = state.fullscreenError
    Box(Modifier.fillMaxSize()) {
        when {
            fullscreenError != null -> Text(fullscreenError, Modifier.align(Alignment.Center))
            blocks.isEmpty() && state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            // The list in the pull-to-refresh box, whose drag down at the list's top calls onSwipeRefresh.
            else -> AppHelpers.CategoryTabRefreshBox(
                topPadding.value,
                blocks,
                listState,
                onEvent,
                onSwipeRefresh,
                itemContentScopes,
            )
        }
    }
}
