/*
 * Shows snackbars from the top of the screen with a long duration and a coloured background. Their
 * text is bold, centred and white, up to five lines. Success and error map to green and red. Null
 * text shows nothing, and a null view is logged and skipped.
 */
package de.fenrorel.lounge.ui.common

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.androidadvance.topsnackbar.TSnackbar

import de.fenrorel.lounge.core.R

import timber.log.Timber

class SnackbarNotifier : Notifier {

    override fun showSuccess(view: View?, text: String?) {
        text?.let {
            showMessage(view, it, R.color.snackbar_green)
        }
    }

    override fun showError(view: View?, text: String?) {
        text?.let {
            showMessage(view, it, R.color.snackbar_red)
        }
    }

    override fun showMessage(view: View?, message: String, colorId: Int) {
        // A missing view means there is nothing to attach to, so the call only logs at debug
        // level.
        if (view == null) {
            Timber.d("No view found when showing snackbar, probably nobody is interested anymore")
            return
        }

        val snackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        // colorId is used as a background resource, so it must be a colour or drawable resource
        // id.
        snackbarView.setBackgroundResource(colorId)
        snackbar.setMaxWidth(3000)
        // The text view is found through the library's own resource id to restyle it after
        // creation.
        val textView = snackbarView.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.WHITE)
        textView.maxLines = 5
        snackbar.show()
    }
}
