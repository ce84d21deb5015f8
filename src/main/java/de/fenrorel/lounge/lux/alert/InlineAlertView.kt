/*
 * Builds a composite inline alert from an inflated child layout: a title, a message, an icon, an
 * action button, a close button and a collapsible section. The init block first looks up every
 * child view and wraps them in an InlineAlertBinding. It then reads the XML attributes and passes
 * them through the public property setters, which write straight into that binding. The setters
 * depend on the binding, so it must be assigned before any of them runs. Setting alertType calls
 * showAlert and then the type's applyCustomUi callback. The collapsible section keeps its open or
 * closed state in expanded, which each click on the section toggles.
 */
package de.fenrorel.lounge.lux.alert

import accessibility.ExpandedAccessibilityDelegate as CollapsableAccessibilityDelegate
import alerts.AlertType
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.InlineAlertBinding
import androidx.core.view.ViewCompat
import de.fenrorel.lounge.lux.R
import de.fenrorel.lounge.lux.cta.LuxButton
import androidx.viewbinding.ViewBindings
import textutil.TextViewUtils
import androidx.core.view.updatePadding
import views.setTouchTargetSize

class InlineAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds every child view of the inflated layout; it is assigned once in init, and every
     * accessor and setter reads through it.
     */
    val alertViewBinding: InlineAlertBinding

    /**
     * The message is stored as SPANNABLE, so spans can still be attached to the text after it is
     * set.
     */
    var message: CharSequence?
        get() = alertViewBinding.messageText.text
        set(value) = alertViewBinding.messageText.setText(value, TextView.BufferType.SPANNABLE)

    /**
     * The getter returns an empty string rather than null when no title is shown, because it
     * converts the TextView's text to a string.
     */
    var title: String?
        get() = alertViewBinding.luxInlineAlertTitle.text.toString()
        set(newValue) = TextViewUtils.setTextAndVisibility(alertViewBinding.luxInlineAlertTitle, newValue)

    /**
     * The initializer stores the default directly without running the setter; only later
     * assignments, such as the one in init, repaint the icon and background and run the type's
     * callback.
     */
    var alertType: InlineAlertTypes = AlertType.DEFAULT_TYPE
        set(value) {
            field = value
            showAlert(backgroundRes = value.backgroundColor, iconRes = value.icon)
            value.applyCustomUi?.invoke(alertViewBinding)
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // Assigning null leaves the current image in place, so the icon chosen by alertType
            // stays visible.
            value?.let { alertViewBinding.luxInlineAlertIcon.setImageDrawable(value) }
        }

    var buttonActionText: String?
        get() = alertViewBinding.actionButton.text.toString()
        set(newValue) {
            setActionText(newValue)
        }

    fun setCloseable(closeable: Boolean) {
        alertViewBinding.luxInlineAlertCloseButton.isVisible = closeable
    }

    fun setElevated(elevated: Boolean) {
        // getDimension returns pixels as a float; when elevation is off it is reset to 0 instead
        // of being left at its previous value.
        alertViewBinding.root.elevation = if (elevated) {
            alertViewBinding.root.resources.getDimension(R.dimen.alert_elevation)
        } else {
            0f
        }
    }

    private fun setActionText(actionText: String?) {
        if (!actionText.isNullOrBlank()) {
            alertViewBinding.root.updatePadding()
        }

        TextViewUtils.setTextAndVisibility(alertViewBinding.actionButton, actionText)
    }

    /**
     * Shows the section only for a non-blank anchor, and each call replaces the click listener. A
     * click flips expanded, shows or hides the extra message, turns the arrow 180 degrees when
     * open, and sets the content description to the matching close or open text.
     */
    private fun setUpCollapsableView(collapsableAnchor: String?) {
        alertViewBinding.collapsableView.isVisible = !collapsableAnchor.isNullOrBlank()
        alertViewBinding.collapsableView.setOnClickListener {
            expanded = !expanded
            alertViewBinding.collapsableMessageText.isVisible = expanded
            alertViewBinding.expandIcon.rotation = if (expanded) 180f else 0f
            contentDescription = if (expanded) {
                resources.getString(R.string.collapsable_alert_close_cd)
            } else {
                resources.getString(R.string.collapsable_alert_open_cd)
            }
        }
        TextViewUtils.setTextAndVisibility(alertViewBinding.anchorText, collapsableAnchor)
        // ORs in the underline flag, so paint flags that are already set are kept.
        alertViewBinding.anchorText.paintFlags = alertViewBinding.anchorText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * If no message is passed, the current one is set again. The icon view is always made visible,
     * and a null resource leaves the icon or background unchanged.
     */
    fun showAlert(
        message: CharSequence? = this.message,
        @DrawableRes backgroundRes: Int?,
        @DrawableRes iconRes: Int? = null
    ) {
        this.message = message
        alertViewBinding.luxInlineAlertIcon.isVisible = true
        iconRes?.let { alertViewBinding.luxInlineAlertIcon.setImageResource(it) }
        backgroundRes?.let { alertViewBinding.root.setBackgroundResource(it) }
    }

    /**
     * A null action removes the listener; otherwise the lambda is wrapped in a click listener.
     */
    fun setOnActionClickListener(action: (() -> Unit)?) = when (action) {
        null -> alertViewBinding.actionButton.setOnClickListener(null)
        else -> alertViewBinding.actionButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setOnCloseClickListener(action: (() -> Unit)?) = when (action) {
        null -> alertViewBinding.luxInlineAlertCloseButton.setOnClickListener(null)
        else -> alertViewBinding.luxInlineAlertCloseButton.setOnClickListener {
            action.invoke()
        }
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates without attaching (false) and then calls addView, so the inflated root becomes
        // this view's only added child.
        val contentView = layoutInflater.inflate(R.layout.inline_alert_internal, this, false)

        addView(contentView)

        // Resolves the children of the inflated layout and fails on the first one that is missing.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val actionButton = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_action) as LuxButton?
            ?: missingView(R.id.lux_inline_alert_action)
        val closeButton = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_close_button) as ImageButton?
            ?: missingView(R.id.lux_inline_alert_close_button)
        val anchorText = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_collapsable_anchor) as TextView?
            ?: missingView(R.id.lux_inline_alert_collapsable_anchor)
        val collapsableView = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_collapsable_container) as LinearLayout?
            ?: missingView(R.id.lux_inline_alert_collapsable_container)
        val expandIcon = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_collapsable_icon) as ImageView?
            ?: missingView(R.id.lux_inline_alert_collapsable_icon)
        val collapsableMessageText = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_collapsable_message) as TextView?
            ?: missingView(R.id.lux_inline_alert_collapsable_message)
        val iconView = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_icon) as ImageView?
            ?: missingView(R.id.lux_inline_alert_icon)
        val messageText = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_message) as TextView?
            ?: missingView(R.id.lux_inline_alert_message)
        val titleText = ViewBindings.findChildViewById(contentView, R.id.lux_inline_alert_title) as TextView?
            ?: missingView(R.id.lux_inline_alert_title)

        // The argument order must match the InlineAlertBinding constructor, because several
        // arguments share the same view type.
        alertViewBinding = InlineAlertBinding(
            contentView as ConstraintLayout,
            actionButton,
            closeButton,
            anchorText,
            collapsableView,
            expandIcon,
            collapsableMessageText,
            iconView,
            messageText,
            titleText
        )

        val defaultType = AlertType.DEFAULT_TYPE

        // Attributes are applied through the setters. alertType goes first so that an
        // inlineAlertIcon from XML replaces the type's icon instead of being overwritten by it.
        with(context.obtainStyledAttributes(attrs, R.styleable.Inline)) {
            // An out-of-range enum value in XML, such as 7 with five entries, makes getOrNull
            // return null and falls back to the default type.
            alertType = InlineAlertTypes.entries.getOrNull(getInt(R.styleable.Inline_alertType, defaultType.ordinal)) ?: defaultType

            title = getString(R.styleable.Inline_inlineAlertTitle)
            icon = getDrawable(R.styleable.Inline_inlineAlertIcon)
            buttonActionText = getString(R.styleable.Inline_buttonActionText)

            setCloseable(getBoolean(R.styleable.Inline_closeable, false))
            setElevated(getBoolean(R.styleable.Inline_withElevation, false))

            message = getString(R.styleable.Inline_inlineAlertMessage)
            setUpCollapsableView(getString(R.styleable.Inline_collapsableAnchor))
            collapsableMessage = getString(R.styleable.Inline_collapsableMessage)

            // Recycling releases the TypedArray, so it must not be read after this line.
            recycle()
        }

        ViewCompat.setAccessibilityHeading(alertViewBinding.luxInlineAlertTitle, true)
        // Enlarges the close button's touch area to the touch_target dimension without changing
        // the size of its icon.
        alertViewBinding.luxInlineAlertCloseButton.setTouchTargetSize(resources.getDimensionPixelSize(R.dimen.touch_target))

        alertViewBinding.collapsableView.accessibilityDelegate = CollapsableAccessibilityDelegate()
    }

    companion object {
        const val DEFAULT_STYLE_FLAGS = 0
    }

    /**
     * The initializer runs after init, which is harmless because init never reads or writes this
     * flag.
     */
    var expanded = false

    /**
     * Has no backing field; both the getter and the setter go straight to the collapsible message
     * TextView.
     */
    var collapsableMessage: String?
        get() = alertViewBinding.collapsableMessageText.text.toString()
        set(collapsableMessage) {
            alertViewBinding.collapsableMessageText.text = collapsableMessage
        }

    /**
     * If the title anchor is null or blank then the collapsable
     * view is not visible.
     */
    var collapsableAnchor: String?
        get() = alertViewBinding.anchorText.text.toString()
        set(newTitle) = setUpCollapsableView(newTitle)
}
