package composition

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.snackbar.Snackbar
import de.fenrorel.lounge.R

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

/**
 * The messages of the banners that reach content from now on, each read as its view is added: a banner times out, and
 * one asked for while another shows waits until that one has left, so a look now and then can miss one.
 */
fun bannersOn(content: ViewGroup): List<String> = mutableListOf<String>().also { shown ->
    content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is Snackbar.SnackbarLayout) shown += child.findViewById<TextView>(R.id.message_view_2).text.toString()
        }

        override fun onChildViewRemoved(parent: View, child: View) = Unit
    })
}
