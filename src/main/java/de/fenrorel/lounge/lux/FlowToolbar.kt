/*
 * Lays out a toolbar whose content block either sits in one row between the navigation button and
 * the action text button or drops below them. Construction inflates flow_toolbar and builds the
 * binding from its required children. It then reads styled attributes into
 * ToolbarLayoutAttributes, along with the initial title, subtitle, action text and navigation
 * icon. applyConstraints compares the measured widths plus insets with the toolbar's width and
 * rewrites the content constraints to match. It runs on attach, and after the first setter change
 * on a laid-out toolbar it runs on every later layout change through a single listener.
 */
package de.fenrorel.lounge.lux

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import attributes.ToolbarLayoutAttributes
import constraints.ConstraintEditor
import androidx.viewbinding.ViewBindings
import databinding.FlowToolbarBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import textutil.applyText
import textutil.bindText
import transitions.TransitionUtils

/**
 * Toolbar built from a horizontal linear layout and a constraint layout: the content sits between the
 * navigation button and the action text button and moves below them when they don't fit in one row.
 */
public class FlowToolbar(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, androidx.appcompat.R.attr.toolbarStyle, R.style.Widget_Lux_Toolbar) {

    /**
     * Assigned in the second init block. applyConstraints reads it, so it must not run before that
     * block has finished.
     */
    private lateinit var layoutAttributes: ToolbarLayoutAttributes
    public val binding: FlowToolbarBinding

    /**
     * Guards requestRelayout, so the layout-change listener is added at most once per instance.
     */
    private var layoutListenerAttached = false

    /**
     * This block must stay before the next one, because the private getters used there read
     * binding, which is assigned only here.
     */
    init {
        // Inflated without attaching so it can be added as this LinearLayout's child. Each
        // required child is then looked up, and a missing one fails construction with a
        // NullPointerException naming its resource.
        val view = LayoutInflater.from(context).inflate(R.layout.flow_toolbar, this, false)
        addView(view)
        val actionButton = ViewBindings.findChildViewById<LuxButton>(view, R.id.toolbar_action_text_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_action_text_button)
            )
        val content = ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbar_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_content)
            )
        val navButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.toolbar_navigation_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_navigation_button)
            )
        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_subtitle)
            )
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_title)
            )
        // The cast requires the root of flow_toolbar to be a ConstraintLayout; otherwise
        // construction fails with ClassCastException.
        binding = FlowToolbarBinding(view as ConstraintLayout, actionButton, content, navButton, subtitle, title)
    }

    init {
        orientation = HORIZONTAL

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.Toolbar, androidx.appcompat.R.attr.toolbarStyle, R.style.Widget_Lux_Toolbar
        )

        // Dimensions missing from the style come back as INVALID rather than 0.
        layoutAttributes = ToolbarLayoutAttributes(
            array.getDimensionPixelSize(R.styleable.Toolbar_titleMarginTop, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_titleMarginBottom, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_titleMarginTopWrapped, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_titleMarginBottomWrapped, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_contentInsetStart, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_contentInsetStartWithNavigation, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_contentInsetEnd, INVALID),
            array.getDimensionPixelSize(R.styleable.Toolbar_contentInsetEndWithActions, INVALID)
        )

        titleView.bindText(array.getText(R.styleable.Toolbar_android_title))
        subtitleView.bindText(array.getText(R.styleable.Toolbar_android_subtitle))
        actionTextButton.bindText(array.getText(R.styleable.Toolbar_action_text))
        val navigationIcon = array.getDrawable(R.styleable.Toolbar_navigation_icon)
        // The navigation button is shown only when a navigation icon is set. That visibility later
        // decides which left inset and which layout branch apply.
        navigationButton.visibility = if (navigationIcon == null) GONE else VISIBLE
        navigationButton.setImageDrawable(navigationIcon)
        navigationButton.contentDescription =
            array.getText(R.styleable.Toolbar_navigation_content_description)

        val titleTextAppearance =
            array.getResourceId(R.styleable.Toolbar_android_titleTextAppearance, INVALID)
        val subtitleTextAppearance =
            array.getResourceId(R.styleable.Toolbar_android_subtitleTextAppearance, INVALID)
        // INVALID here means no text appearance was given, so the view keeps its inflated style.
        if (titleTextAppearance != INVALID) {
            titleView.setTextAppearance(titleTextAppearance)
        }
        if (subtitleTextAppearance != INVALID) {
            subtitleView.setTextAppearance(subtitleTextAppearance)
        }

        // Recycled only after every read; the TypedArray must not be used afterwards.
        array.recycle()
    }

    private val contentInsetLeft: Int
        get() = if (navigationButton.visibility == VISIBLE) {
            layoutAttributes.contentInsetStartWithNavigation
        } else {
            layoutAttributes.contentInsetStart
        }

    private val contentInsetRight: Int
        get() = if (actionTextButton.visibility == VISIBLE) {
            layoutAttributes.contentInsetEndWithActions
        } else {
            layoutAttributes.contentInsetEnd
        }

    private val navigationButton: ImageButton get() = binding.toolbarNavigationButton

    private val actionTextButton: LuxButton get() = binding.toolbarActionTextButton

    private val subtitleView: TextView get() = binding.toolbarSubtitle

    private val titleView: TextView get() = binding.toolbarTitle

    /**
     * Reads measured sizes and the current width, so its choice reflects the latest measure pass.
     * It edits the constraints, applies them to the root and requests a new layout.
     */
    private fun applyConstraints() {
        val navigation = navigationButton
        val navigationVisible = navigation.visibility == VISIBLE

        val layoutAttrs = layoutAttributes
        val action = actionTextButton
        val actionVisible = action.visibility == VISIBLE

        val layout = binding.root

        // Wrapping is considered only when both buttons are visible. With one or no button shown,
        // the content always stays in one row.
        if (navigationVisible && actionVisible) {
            val navigationWidth = if (navigation.visibility == VISIBLE) navigation.measuredWidth else 0
            val actionTextWidth = if (action.visibility == VISIBLE) action.measuredWidth else 0
            val actionTextButtonMargin =
                if (action.visibility == VISIBLE) (action.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0 else 0
            val parentWidth = width
            // Sums everything that must fit in one row: the navigation button, the content, the
            // action button and the action button's right margin.
            val contentWidth = /* navigation */navigationWidth + /* content */binding.toolbarContent.measuredWidth + /* action text*/actionTextWidth + actionTextButtonMargin
            val leftInset = if (navigation.visibility == VISIBLE) {
                layoutAttrs.contentInsetStartWithNavigation
            } else {
                layoutAttrs.contentInsetStart
            }
            val rightInset = if (action.visibility == VISIBLE) {
                layoutAttrs.contentInsetEndWithActions
            } else {
                layoutAttrs.contentInsetEnd
            }

            // Example: width 360, navigation 48, content 200, action 80 with margin 8 gives 336.
            // With insets 16 and 16 that is 368, which is at least 360, so the content wraps. A
            // content of 150 gives 318 and stays in one row.
            if (contentWidth + leftInset + rightInset >= parentWidth) {
                // the content doesn't fit in one row: place it below the navigation button
                val set = ConstraintEditor()
                set.clone(layout)
                // Clearing all four sides first keeps connections left over from the other layout
                // from mixing with the new ones.
                set.clear(ConstraintSet.LEFT)
                set.clear(ConstraintSet.RIGHT)
                set.clear(ConstraintSet.TOP)
                set.clear(ConstraintSet.BOTTOM)

                // Both buttons are visible in this branch, so the anchor resolves to the
                // navigation button.
                val topAnchor = if (navigation.visibility == VISIBLE) {
                    R.id.toolbar_navigation_button
                } else {
                    R.id.toolbar_action_text_button
                }
                // In the wrapped layout, the content spans the parent with the plain insets and
                // uses the wrapped top and bottom margins.
                set.connect(ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, layoutAttrs.contentInsetStart)
                set.connect(ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, layoutAttrs.contentInsetEnd)
                set.connect(ConstraintSet.TOP, topAnchor, ConstraintSet.BOTTOM, layoutAttrs.wrappedContentMarginTop)
                set.connect(ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, layoutAttrs.wrappedContentMarginBottom)

                set.applyTo(layout)

                layout.setConstraintSet(null)
                layout.requestLayout()
                return
            }
        }

        // content between navigation button and action text button
        val set = ConstraintEditor()
        set.clone(layout)
        set.clear(ConstraintSet.LEFT)
        set.clear(ConstraintSet.RIGHT)
        set.clear(ConstraintSet.TOP)
        set.clear(ConstraintSet.BOTTOM)
        // The left gap becomes contentInsetStartWithNavigation when the navigation button is
        // shown. The right gap likewise depends on whether the action button is shown.
        val leftInset = if (navigation.visibility == VISIBLE) {
            layoutAttrs.contentInsetStartWithNavigation
        } else {
            layoutAttrs.contentInsetStart
        }
        set.connect(ConstraintSet.LEFT, R.id.toolbar_navigation_button, ConstraintSet.RIGHT, leftInset)
        val rightInset = if (action.visibility == VISIBLE) {
            layoutAttrs.contentInsetEndWithActions
        } else {
            layoutAttrs.contentInsetEnd
        }
        set.connect(ConstraintSet.RIGHT, R.id.toolbar_action_text_button, ConstraintSet.LEFT, rightInset)
        // Vertically, the one-row content is pinned to the parent with the regular content
        // margins.
        set.connect(ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, layoutAttrs.contentMarginTop)
        set.connect(ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, layoutAttrs.contentMarginBottom)
        set.applyTo(layout)

        layout.setConstraintSet(null)
        layout.requestLayout()
    }

    /**
     * Before the first layout nothing is attached, because the pass in onAttachedToWindow covers
     * the initial state. Once attached, the listener calls applyConstraints on every layout change
     * for the rest of the view's life.
     */
    private fun requestRelayout() {
        if (isLaidOut && !layoutListenerAttached /* attach the listener only once */) {
            layoutListenerAttached = true
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                applyConstraints()
            }
        }
    }

    public fun getActionText(): String = actionTextButton.text.toString()

    public fun getNavigationContentDescription(): String? =
        navigationButton.contentDescription?.toString()

    public fun getNavigationIcon(): Drawable? = navigationButton.drawable

    public fun getSubtitle(): String = subtitleView.text.toString()

    public fun getTitle(): String = titleView.text.toString()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Constraints are first applied when the toolbar joins a window, and the change is wrapped
        // in TransitionUtils.beginDelayedTransition.
        TransitionUtils.beginDelayedTransition(this) {
            applyConstraints()
        }
    }

    public fun setActionOnClickListener(listener: View.OnClickListener) {
        actionTextButton.setOnClickListener(listener)
    }

    public fun setActionText(text: String?) {
        // Null and empty text count as equal, so setting null over an empty action text does
        // nothing. Only a real change reaches requestRelayout.
        if ((text ?: "") != getActionText()) {
            actionTextButton.applyText(text)
            requestRelayout()
        }
    }

    public fun setActionTextEnabled(enabled: Boolean) {
        actionTextButton.isEnabled = enabled
    }

    public fun setActionTextVisible(visible: Boolean) {
        if ((actionTextButton.visibility == VISIBLE) != visible) {
            // A hidden action button uses GONE, so it takes no space and the right inset switches
            // to contentInsetEnd.
            actionTextButton.visibility = if (visible) VISIBLE else GONE
            requestRelayout()
        }
    }

    public fun setNavigationContentDescription(description: String?) {
        // Only the accessibility text changes, so no relayout is requested.
        navigationButton.contentDescription = description
    }

    public fun setNavigationIcon(icon: Drawable?) {
        // Drawable does not override equals, so this compares instances, and another Drawable
        // holding the same image still counts as a change.
        if (icon != navigationButton.drawable) {
            navigationButton.visibility = if (icon != null) VISIBLE else GONE
            navigationButton.setImageDrawable(icon)
            requestRelayout()
        }
    }

    public fun setNavigationOnClickListener(listener: View.OnClickListener) {
        navigationButton.setOnClickListener(listener)
    }

    public fun setSubtitle(subtitle: String?) {
        if ((subtitle ?: "") != getSubtitle()) {
            subtitleView.applyText(subtitle)
            requestRelayout()
        }
    }

    public fun setTitle(text: String?) {
        if ((text ?: "") != getTitle()) {
            // requestRelayout only attaches a listener that reacts to later layout changes.
            // Calling it before the text update therefore does not apply constraints based on the
            // old title.
            requestRelayout()
            titleView.applyText(text)
        }
    }

    private companion object {
        /**
         * Default for attributes absent from the style; the text-appearance checks compare against
         * it.
         */
        const val INVALID = Int.MIN_VALUE
    }
}
