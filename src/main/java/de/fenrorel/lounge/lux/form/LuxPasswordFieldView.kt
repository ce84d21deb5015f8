/*
 * A password field built on LuxTextFieldView that places a bold, all-caps text button in the
 * embedded slot to show or hide the typed characters. A click on the button goes through
 * togglePasswordVisibility, which notifies an optional tracking listener, flips passwordVisible
 * and calls setPasswordVisibility. That method switches the input type while keeping the
 * selection, and swaps the button label. The show and hide labels come from styled attributes and
 * fall back to string resources.
 */
package de.fenrorel.lounge.lux.form

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import de.fenrorel.lounge.lux.R
import lux.label.LuxListItemAttributes
import passwordtoggle.OnPasswordToggleListener
import textutil.TextViewUtils

class LuxPasswordFieldView(context: Context, attributeSet: AttributeSet?) :
    LuxTextFieldView(context, attributeSet) {

    /**
     * Assigned inside getEmbeddedView, which the base class calls during its own construction,
     * before this class's initializers run. Because it is lateinit, it keeps that value
     * afterwards.
     */
    private lateinit var showPasswordButton: TextView

    private var passwordVisible = false
    private var onToggleListener: OnPasswordToggleListener? = null

    private var showLabel: String = ""
    private var hideLabel: String = ""

    companion object {
        fun togglePasswordVisibility(passwordFieldView: LuxPasswordFieldView) {
            passwordFieldView.onToggleListener?.trackShowPasswordClick()
            passwordFieldView.passwordVisible = !passwordFieldView.passwordVisible
            passwordFieldView.setPasswordVisibility(passwordFieldView.passwordVisible)
        }
    }

    init {

        // The labels are not read yet, so this call only sets the hidden-password input type. The
        // call at the end of init sets the proper button label.
        setPasswordVisibility(false)

        context.obtainStyledAttributes(attributeSet, LuxListItemAttributes.luxPasswordFieldView, 0, 0).apply {

            // Attribute 1 is the show label and attribute 0 is the hide label.
            showLabel = getString(1)
                ?: resources.getString(R.string.lux_showPassword)

            hideLabel = getString(0)
                ?: resources.getString(R.string.lux_hidePassword)

            recycle()
        }

        setPasswordVisibility(passwordVisible)
    }

    private fun setPasswordVisibility(visible: Boolean) {
        // Changing inputType can move the cursor, so the selection is saved here and restored
        // after the type is set.
        val selectionStart = inputViewContainer.findViewById<TextInputEditText>(R.id.editText)
            .selectionStart
        val selectionEnd = inputViewContainer.findViewById<TextInputEditText>(R.id.editText)
            .selectionEnd

        val visibility =
            if (visible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

        // Allow wrapping when a large font scale is set
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).inputType =
            visibility or if (this.resources.configuration.fontScale > 1f) InputType.TYPE_TEXT_FLAG_MULTI_LINE else 0
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText)
            .setSelection(selectionStart, selectionEnd)

        showPasswordButton.text =
            if (visible) hideLabel else showLabel
    }

    /**
     * The initial text set here is replaced by setPasswordVisibility once the labels are known.
     */
    override fun getEmbeddedView(): View {
        return TextView(context).apply {
            text = showLabel
            gravity = Gravity.RIGHT
            isAllCaps = true
            textSize = 12f
            setTextColor(this.context.getColor(R.color.content_onLight))
            setTypeface(null, Typeface.BOLD)
            isClickable = true

            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.space_8)
            setPadding(
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize
            )

            showPasswordButton = this
            setOnClickListener {
                togglePasswordVisibility(this@LuxPasswordFieldView)
            }
        }
    }

    override fun getText(): String? {
        return inputViewContainer.findViewById<TextInputEditText>(R.id.editText).text?.toString()
    }

    /**
     * Disables and greys out the toggle button as well as the field itself.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        showPasswordButton.isEnabled = enabled
        TextViewUtils.setTextColorRes(
            showPasswordButton,
            if (enabled) R.color.content_onLight else R.color.content_disabled
        )
    }

    fun setOnToggleListener(listener: OnPasswordToggleListener) {
        onToggleListener = listener
    }

    override fun setText(text: String?) {
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).setText(text)
    }
}
