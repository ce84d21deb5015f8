package app.auth.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString

val EmptyListPair = Pair(emptyList<Any>(), emptyList<Any>())

@Composable
fun renderTextRanges(
    text: AnnotatedString,
    list: List<AnnotatedString.Range<@Composable (String) -> Unit>>,
) {
    for (index in list.indices) {
        // Ranges are drawn in list order, and overlapping ranges each receive the shared
        // characters, since each slice runs from start inclusive to end exclusive.
        val range = list[index]
        val content = range.item
        // Each range gets its own layout node and is composed with its slice of the text
        Layout(
            content = { content(text.subSequence(range.start, range.end).text) },
            measurePolicy = remember { RangeMeasurePolicy.Instance },
        )
    }
}
