package app.dordalix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import kotlinx.coroutines.flow.StateFlow
import sheets.SheetViews

/** The fit info sheet over the view model's state: nothing is drawn until the model is loaded. */
@Composable
fun MinoNiaFitInfoScreen(viewModel: MinoNiaFitInfoViewModel) {
    val state by viewModel.state.collectAsState()
    val content = state.model ?: return
    SheetViews.fitInfoSheet(content, state.isLoading, viewModel::onSizeSelected, viewModel::onUpdateCart, viewModel::onDismiss)
}

/** The state as the flow the fragment collects. */
internal val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this
