package article.ui

import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import kotlinx.coroutines.CoroutineScope

// Coroutine block that moves the list back to its first item.
fun scrollToTopAction(state: ListScrollState): suspend CoroutineScope.() -> Unit = {
    state.scrollToItem(0)
}
