/*
 * An open form-field layout that inflates an EditText-based input, configures it from styled
 * attributes and lets subclasses add a view at its end through getEmbeddedView. Text changes reach
 * an optional listener and, through createValueFlow, any number of collectors. Input connections,
 * autofill importance, the enabled state, the error background and the soft keyboard are all
 * forwarded to the inner EditText. Saved state is a Bundle that holds the parent state plus the
 * text.
 */
package de.fenrorel.lounge.lux.form

import app.listeners.AccessibilityDelegateWrapper
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import de.fenrorel.lounge.lux.R
import lux.label.LuxListItemAttributes
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import app.lux.textfield.TextFieldLayout
import textutil.TextViewUtils
import factories.GroupFactory

open class LuxTextFieldView(context: Context, attributeSet: AttributeSet?) :
    TextFieldLayout(context, attributeSet) {

    /**
     * Both getters look the view up on every access rather than caching it.
     */
    val embeddedViewContainer: FrameLayout
        get() = inputViewContainer.findViewById(R.id.embeddedViewContainer)
    val inputEditText: TextInputEditText
        get() = inputViewContainer.findViewById(R.id.editText)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Receives the full text after every change, including changes made by setText or by a state
     * restore.
     */
    private var onTextChangeListener: ((String) -> Unit)? = null

    fun setOnTextChangeListener(listener: ((String) -> Unit)?) {
        onTextChangeListener = listener
    }

    init {
        // This runs while the base constructor is executing, before subclass property
        // initializers, so overrides cannot rely on their own initialized fields. The container is
        // shown only when a view is returned.
        getEmbeddedView()?.let {
            inputViewContainer.findViewById<FrameLayout>(R.id.embeddedViewContainer).addView(it)
            inputViewContainer.findViewById<FrameLayout>(R.id.embeddedViewContainer).isVisible = true
        }

        // Attribute 0 holds inputType bits and defaults to plain text; at font scale 1.3, for
        // example, the multi-line flag is OR-ed in. Attribute 1, when true, replaces the IME
        // options with no-fullscreen.
        context.obtainStyledAttributes(attributeSet, LuxListItemAttributes.luxTextFieldView, 0, 0).apply {
            // Allow wrapping when a large font scale is set
            inputViewContainer.findViewById<TextInputEditText>(R.id.editText).inputType =
                getInteger(0, InputType.TYPE_CLASS_TEXT) or if (this@LuxTextFieldView.resources.configuration.fontScale > 1f) {
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                } else {
                    0
                }

            if (getBoolean(1, false)) {
                inputViewContainer.findViewById<TextInputEditText>(R.id.editText).imeOptions =
                    EditorInfo.IME_FLAG_NO_FULLSCREEN
            }
            recycle()
        }

        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).hint = placeholder

        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).doAfterTextChanged { text ->
            onTextChangeListener?.invoke(text.toString())
        }

        titleView.labelFor =
            inputViewContainer.findViewById<TextInputEditText>(R.id.editText).id

        // Routes the EditText's accessibility node to populateAccessibilityInfo, which does
        // nothing here so that subclasses can add to it.
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).accessibilityDelegate =
            AccessibilityDelegateWrapper {
                this.populateAccessibilityInfo(it)
            }

        GroupFactory.doOnLayout(this) {
            // Keep the typed text clear of the embedded view
            inputEditText.updatePaddingRelative(end = embeddedViewContainer.width)
        }
    }

    open fun getText(): String? {
        return inputViewContainer.findViewById<TextInputEditText>(R.id.editText).text?.toString()
    }

    /**
     * A cold flow. Each collector first gets the current text and then one value per edit, and its
     * watcher is removed when collection ends.
     */
    fun createValueFlow(): Flow<String?> {
        return callbackFlow<String?> {
            val watcher = inputEditText.doAfterTextChanged {
                trySend(it?.toString())
            }
            awaitClose {
                inputEditText.removeTextChangedListener(watcher)
            }
        }.onStart {
            emit(getText())
        }
    }

    open fun setText(text: String?) {
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).setText(text)
    }

    open fun populateAccessibilityInfo(accessibilityNodeInfo: AccessibilityNodeInfo) {
    }

    override fun getInputView(): View {
        return LayoutInflater.from(context).inflate(R.layout.item_text_field, this, false)
    }

    /**
     * Hands input method connections to the inner EditText, so keyboards type into it rather than
     * into this layout.
     */
    final override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return inputViewContainer.findViewById<TextInputEditText>(R.id.editText)
            .onCreateInputConnection(outAttrs)
    }

    override fun setImportantForAutofill(mode: Int) {
        super.setImportantForAutofill(mode)

        // Views accept autofill importance only from API 26, so the EditText is updated only on
        // those levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputViewContainer.findViewById<TextInputEditText>(R.id.editText)
                .setImportantForAutofill(mode)
        }
    }

    /**
     * Null text is saved as an empty string. The keys here must match the ones read in
     * onRestoreInstanceState.
     */
    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        return bundleOf(
            Pair("superState", superState),
            Pair("editTextValue", inputViewContainer.findViewById<TextInputEditText>(R.id.editText).text?.toString() ?: "")
        )
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Restoring the text fires the change listener and any value flows before the parent
            // state is applied.
            inputViewContainer.findViewById<TextInputEditText>(R.id.editText).setText(
                state.getString("editTextValue")
            )

            super.onRestoreInstanceState(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    state.getParcelable("superState", Parcelable::class.java)
                } else {
                    state.getParcelable("superState")
                }
            )
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Does not call super; only the EditText is enabled or disabled and recoloured.
     */
    override fun setEnabled(enabled: Boolean) {
        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).isEnabled = enabled
        TextViewUtils.setTextColorRes(
            inputViewContainer.findViewById<TextInputEditText>(R.id.editText),
            if (enabled) {
                R.color.content_onLight
            } else {
                R.color.content_subtle
            }
        )
    }

    open fun getEmbeddedView(): View? = null

    override fun setError(show: Boolean) {
        super.setError(show)

        inputViewContainer.findViewById<TextInputEditText>(R.id.editText).background =
            if (show) errorBackgroundDrawable else normalBackgroundDrawable
    }

    fun setKeyboardActive(active: Boolean) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // SHOW_IMPLICIT requests the keyboard, and HIDE_IMPLICIT_ONLY hides it only if the
            // user did not show it explicitly.
            if (active) {
                showSoftInput(inputViewContainer.findViewById<TextInputEditText>(R.id.editText), InputMethodManager.SHOW_IMPLICIT)
            } else {
                hideSoftInputFromWindow(
                    inputViewContainer.findViewById<TextInputEditText>(R.id.editText).windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
        }
    }
}
