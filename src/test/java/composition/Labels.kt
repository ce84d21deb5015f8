package composition

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.lux.form.LuxTextFieldView

private fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

/** The word of [label] where it is drawn, with a size, above [field] (in their window), else "". */
fun labelOver(label: TextView, field: View): String =
    if (label.isShown && label.height > 0 && field.isShown && top(label) + label.height <= top(field)) label.text.toString() else ""

private fun textFields(view: View): List<LuxTextFieldView> = when {
    view is LuxTextFieldView -> listOf(view).filter { it.isShown }
    view is ViewGroup -> (0 until view.childCount).flatMap { textFields(view.getChildAt(it)) }
    else -> emptyList()
}

/** The labels drawn over the text fields shown under [view], from the top down. */
fun fieldLabels(view: View): List<String> = textFields(view).sortedBy(::top).map { labelOver(it.titleView, it.inputEditText) }
