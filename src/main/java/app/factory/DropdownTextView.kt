/*
 * A non-editable dropdown field for a multiple-choice answer: touches toggle the suggestion popup,
 * and choosing an item hands its position to the presenter.
 */
package app.factory

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.json6.MultiChoiceAnswer
import form.field.FieldPresenter

class DropdownTextView(context: Context, val presenter: FieldPresenter) : AppCompatAutoCompleteTextView(context, null as AttributeSet?, 0), AdapterView.OnItemClickListener {

    var dropdownShown = false

    init {
        setSingleLine()
        onItemClickListener = this
        // With no key listener the text can't be typed, so the popup is the only way to choose.
        keyListener = null
        val title = (presenter.field as MultiChoiceAnswer).theme.colors.title
        val drawable = context.getDrawable(R.drawable.ic_chevron_small_down)?.apply { setTint(title) }
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        textDirection = 5
    }

    /**
     * Returning true lets the popup show even when the text is empty.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        dropdownShown = false
        setSelection(0)
        presenter.selectOption(position)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // A release closes an open popup or else focuses and opens it, and dropdownShown then
        // records which state resulted.
        if (event.action == MotionEvent.ACTION_UP) {
            if (isPopupShowing) dismissDropDown() else {
                requestFocus()
                showDropDown()
            }
            dropdownShown = isPopupShowing
        }
        return super.onTouchEvent(event)
    }
}
