/*
 * Each read of the property returns a new lambda that sets the edit text's end padding from the
 * trailing frame.
 */
package app.lux.textfield

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import de.fenrorel.lounge.lux.form.LuxTextFieldView

// Keeps the text clear of the trailing frame while that frame is shown
internal val LuxTextFieldView.errorPaddingUpdater: () -> Unit
    get() = {
        val frame = inputViewContainer.findViewById<FrameLayout>(2131363218)
        if (frame.visibility == View.VISIBLE) {
            val editText: View = inputViewContainer.findViewById<TextInputEditText>(2131363217)
            val width = inputViewContainer.findViewById<FrameLayout>(2131363218).width
            // The padding is a fixed dimension plus the frame's width, e.g. 16 + 48 = 64 px; a
            // frame not yet laid out adds 0.
            val paddingEnd = resources.getDimensionPixelSize(2131165471) + width

            editText.setPadding(editText.paddingLeft, editText.paddingTop, paddingEnd, editText.paddingBottom)
        }
    }
