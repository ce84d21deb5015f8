/*
 * Abstract form field that inflates a title, a hint, an error text and a frame, places the
 * subclass's input view in that frame and applies styled attributes. Error and hint share one
 * slot, so the setters show one and hide the other. getInputView runs inside this base
 * constructor, before subclass properties are initialized.
 */
package app.lux.textfield

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import textutil.TextViewUtils
import ui.binding.TextInputBinding
import androidx.core.view.ViewCompat

public abstract class TextFieldLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: TextInputBinding
    /**
     * Each drawable loads on first access of its matching getter.
     */
    private val normalBackground: Lazy<Drawable?>
    private val errorBackground: Lazy<Drawable?>

    public var placeholder: String? = null

    init {
        // The layout is inflated unattached and then added explicitly, so the inflated root
        // becomes the child.
        val view = LayoutInflater.from(context).inflate(2131558590, this, false)
        addView(view)

        // A required child view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A view absent from the layout throws a NullPointerException naming its resource.
        val errorText = Qg.F_2.G(view, 2131362535) as TextView? ?: throw missingView(2131362535)
        val hintText = Qg.F_2.G(view, 2131362536) as TextView? ?: throw missingView(2131362536)
        val titleText = Qg.F_2.G(view, 2131362537) as TextView? ?: throw missingView(2131362537)
        val container = Qg.F_2.G(view, 2131362538) as FrameLayout? ?: throw missingView(2131362538)
        binding = TextInputBinding(view as TextInputLayout, titleText, hintText, errorText, container)

        normalBackground = lazyNormalBackground()
        errorBackground = lazyErrorBackground()

        // This must follow the binding assignment, since inputViewContainer reads binding.frame.
        inputViewContainer.addView(getInputView())
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.LuxTextFieldView, 0, 0)

        // Styleable indexes used: 0 error, 1 hint, 2 placeholder, 3 hide-texts flag, 4 title.
        placeholder = attributeArray.getString(2)

        titleView.text = attributeArray.getString(4)
        TextViewUtils.setTextAndVisibility(errorView, attributeArray.getString(0))
        hintView.text = attributeArray.getString(1)
        if (attributeArray.getBoolean(3, false)) {
            errorView.visibility = View.GONE
            hintView.visibility = View.GONE
            titleView.visibility = View.GONE
        }
        // Typed arrays must be recycled after their last read.
        attributeArray.recycle()
        ViewCompat.setAccessibilityHeading(titleView, true)
    }

    public abstract fun getInputView(): View

    public val titleView: TextView get() = binding.label
    public val errorView: TextView get() = binding.error
    public val hintView: TextView get() = binding.hint
    public val normalBackgroundDrawable: Drawable? get() = normalBackground.value
    public val errorBackgroundDrawable: Drawable? get() = errorBackground.value

    public val inputViewContainer: FrameLayout
        get() = binding.frame

    /**
     * Specifies whether [TextFieldLayout] is enabled.
     */
    abstract override fun setEnabled(enabled: Boolean)

    public open fun setError(message: String?) {
        // A null message keeps the old non-blank text but hides it; blank old text becomes null.
        errorView.text = message ?: errorView.text.takeUnless { it.isBlank() }
        setError(message != null)
    }

    public fun setMessageHint(message: SpannableString) {
        // A non-empty message shows the hint and hides the error; an empty one does the reverse.
        errorView.setVisibility(if (message.isNotEmpty()) View.GONE else View.VISIBLE)
        hintView.setVisibility(if (message.length > 0) View.VISIBLE else View.GONE)

        hintView.text = message
    }

    public open fun setError(showError: Boolean) {
        // Only visibility changes here; the error text is left as is.
        errorView.setVisibility(if (showError) View.VISIBLE else View.GONE)
        hintView.setVisibility(if (showError) View.GONE else View.VISIBLE)
    }
}
