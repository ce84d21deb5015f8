package app.text

import android.widget.TextView
import androidx.core.view.isVisible

/** Shows text in this view, or hides the view when the text is null or empty. */
fun TextView.setAsTextOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
