package carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.fenrorel.lounge.R

/**
 * A collection that loads on screen (the product page's similar-articles carousel): the content once a model is there, a
 * progress indicator while it loads, and a retry after a failed load; onPauseOrDispose runs when it leaves the screen.
 */
@Composable
fun <T : Any> ReloadableCollectionOnScreen(
    uiModel: T?,
    isLoading: Boolean,
    onRetry: () -> Unit,
    onScroll: () -> Unit,
    onPauseOrDispose: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    DisposableEffect(Unit) { onDispose(onPauseOrDispose) }
    when {
        uiModel != null -> content(uiModel)
        isLoading -> Box(Modifier.fillMaxWidth()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
        else -> TextButton(onClick = onRetry) { Text(stringResource(R.string.lng_base_button_retry)) }
    }
}
