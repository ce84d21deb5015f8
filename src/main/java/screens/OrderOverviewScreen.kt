package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.catalog.uimodel.CatalogArticleUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel

/** The variant order overview (OrderOverviewVariantContent mode 0). */
object OrderOverviewScreen {

    /**
     * The view model's state: a progress indicator while loading, the error with a retry that
     * loads again, else the header and the recommended articles (brand and name) that the view
     * model loads for the overview. onAction is the header's action, the fragment's.
     */
    @JvmStatic
    @Composable
    fun content(viewModel: OrderOverviewViewModel, onAction: () -> Unit) {
        val state by viewModel.uiState.collectAsState()
        // The screen's own background fills it, so the account tab that it lies over doesn't show through.
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.screenBackground).padding(16.dp)) {
            TextButton(onClick = onAction) { Text(stringResource(R.string.txt_my_orders_header)) }
            when {
                state.isLoading -> CircularProgressIndicator()
                state.isError -> TextButton(onClick = { viewModel.load(isRefreshing = true) }) {
                    Text(stringResource(R.string.compose_common_error_dialog_retry))
                }
                else -> state.uiModel?.recommendedArticles?.forEach { article ->
                    (article as? CatalogArticleUiModel)?.let { Text(listOfNotNull(it.brandName, it.articleName).joinToString(" ")) }
                }
            }
        }
    }
}
