package textutil

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Small TextView helpers of the lux widgets.
 */
object TextViewUtils {

    /** Colours the text with a colour resource, keeping its state list. */
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColorStateList(textView.context, colorRes))
    }

    /** Shows the text, and hides the view when there is none. */
    fun setTextAndVisibility(textView: TextView?, text: CharSequence?) {
        if (textView == null) return
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A new bundle with no entries. */
    fun emptyBundle(): Bundle = Bundle()

    /** A bundle that holds the given key-value pairs. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The same as [bundleOf]. */
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

/** Shows the text, and hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) = TextViewUtils.setTextAndVisibility(this, text)

/** The same as [applyText], for text read from styled attributes. */
fun TextView.bindText(text: CharSequence?) = TextViewUtils.setTextAndVisibility(this, text)
