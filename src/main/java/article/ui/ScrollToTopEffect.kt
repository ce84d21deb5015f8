package article.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Coroutine block that moves the list back to its first item.
fun scrollToTopAction(state: LazyListState): suspend CoroutineScope.() -> Unit = {
    state.scrollToItem(0)
}
