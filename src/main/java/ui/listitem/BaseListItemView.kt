/*
 * An abstract LinearLayout that inflates filter_chip_layout, wraps its children in a
 * FilterChipBinding and lets a subclass supply an action view. Construction runs in a fixed order.
 * It inflates and binds, then calls createActionView, then applies the LuxListItemAttributes
 * styled attributes through the icon, text and description setters. Because createActionView runs
 * inside this constructor, a subclass's own properties are not yet initialised when it is called.
 */
package ui.listitem

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import app.ui.util.FontStyle
import app.ui.util.getTypeFace
import textutil.TextViewUtils
import de.fenrorel.lounge.lux.R
import ui.binding.FilterChipBinding

abstract class BaseListItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    val binding: FilterChipBinding

    private val primaryFont: Typeface by lazy {
        context.getTypeFace(FontStyle.Primary)
    }

    lateinit var actionView: View

    /**
     * Setting null hides the icon but leaves the previous image in place, while setting an id
     * loads that resource and shows the icon. Icons applied from XML attributes do not update this
     * field.
     */
    var iconId: Int? = null
        set(iconResId) {
            binding.icon.apply {
                iconResId?.let { setImageResource(it) }
                isVisible = iconResId != null
            }
            field = iconResId
        }

    init {
        // attachToRoot is false, so inflate returns the inflated root itself, which the binding
        // and child lookups need; addView then attaches it.
        val root = LayoutInflater.from(context).inflate(
            R.layout.filter_chip_layout,
            this,
            false
        ).also { addView(it) }

        // Every child the binding needs must be present in the inflated layout.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val actionViewContainer = requireChild<FrameLayout>(R.id.action_view_root_container)
        // Fails with ClassCastException if the layout's root view is not a LinearLayout.
        binding = FilterChipBinding(
            root as LinearLayout,
            actionViewContainer,
            requireChild(R.id.title),
            requireChild(R.id.icon),
            requireChild(R.id.subtitle)
        )

        // When createActionView returns null, actionView stays uninitialised, and reading it
        // throws UninitializedPropertyAccessException.
        createActionView()?.let {
            actionView = it
            actionViewContainer.addView(it)
        }

        context.obtainStyledAttributes(attrs, R.styleable.LuxListItemAttributes).apply {
            // The fontStyle value is passed straight to setTypeface as the style, and a missing
            // attribute means 0.
            val style = getInteger(R.styleable.LuxListItemAttributes_fontStyle, 0)

            // A missing iconSize yields 0, which setIconSize ignores, so the layout's own icon
            // size stays.
            setIconSize(getDimensionPixelSize(R.styleable.LuxListItemAttributes_iconSize, 0))
            setIconDrawable(getDrawable(R.styleable.LuxListItemAttributes_icon))
            text = getString(R.styleable.LuxListItemAttributes_text)
            binding.title.setTypeface(primaryFont, style)
            description = getString(R.styleable.LuxListItemAttributes_description)

            // recycle must come last, because the TypedArray cannot be read after it.
            recycle()
        }
    }

    private fun setIconDrawable(iconDrawable: Drawable?) {
        binding.icon.apply {
            iconDrawable?.let { setImageDrawable(it) }
            isVisible = iconDrawable != null
        }
    }

    private fun setIconSize(size: Int) {
        if (size <= 0) return
        binding.icon.updateLayoutParams {
            width = size
            height = size
        }
    }

    abstract fun createActionView(): View?

    var description: String?
        get() = binding.subtitle.text.toString()
        set(description) {
            // The getter reads the subtitle view's text back, so it returns what the view holds
            // rather than the value last assigned.
            TextViewUtils.setTextAndVisibility(binding.subtitle, description)
        }

    var text: String?
        get() = binding.title.text.toString()
        set(text) {
            TextViewUtils.setTextAndVisibility(binding.title, text)
        }
}
