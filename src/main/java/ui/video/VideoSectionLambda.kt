package ui.video

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.support2.AppHelpers

/** Content of a list item showing the text kept in [state]; changes are written back into it. */
fun videoSectionItem(state: MutableState<String>): @Composable LazyItemScope.() -> Unit = {
    val url = state.value
    val onDismiss = remember(state) { { value: String -> state.value = value } }
    AppHelpers.InfoBadge(url, onDismiss)
}
