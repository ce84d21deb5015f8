package impression

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/** Reports one impression each time a non-empty list of articles comes on screen. */
@Composable
fun TrackImpressions(articles: List<*>, onImpression: () -> Unit) {
    val currentOnImpression = rememberUpdatedState(onImpression)
    LaunchedEffect(articles) {
        if (articles.isNotEmpty()) currentOnImpression.value()
    }
}
