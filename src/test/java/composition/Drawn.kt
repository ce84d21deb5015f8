package composition

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** The served Compose semantics nodes drawn under view (merged, as a touch or a screen reader meets them). */
fun drawnNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { drawnNodes(view.getChildAt(it)) }
    else -> emptyList()
}

fun SemanticsNode.texts(): List<String> = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

/** The texts drawn under view. */
fun drawnTexts(view: View): List<String> = drawnNodes(view).flatMap { it.texts() }

/** The node under view that shows text and takes a click, or null. */
fun clickableWith(view: View, text: String): SemanticsNode? =
    drawnNodes(view).firstOrNull { text in it.texts() && SemanticsActions.OnClick in it.config }

/** Clicks the node as a tap on it does. */
fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
}
