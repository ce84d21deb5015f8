/*
 * Shows the toolbar's title and subtitle in an inflated container of two TextViews and sends the
 * toolbar's title, subtitle, colour, text-appearance and title-margin calls to them instead of to
 * the superclass. The constructor inflates and binds the views, sets bound, then applies the
 * Toolbar styleable attributes and the LuxToolbarLayout padding attributes. Every overridden
 * getter and setter checks bound first, so before binding they return null or 0 or do nothing.
 * Text changes go through setTextAndUpdateVisibility, which hides or shows the container to match
 * both views. Margin setters pass through applyMargins into setCustomContentMargins, where
 * Int.MIN_VALUE means keep the current value.
 */
package de.fenrorel.lounge.lux

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBindings
import app.webview.binding.ScreenBinding
import textutil.TextViewUtils

/**
 * Toolbar that shows its title and subtitle in a custom content layout ([ScreenBinding]).
 */
class Toolbar : androidx.appcompat.widget.Toolbar {

    /**
     * This body runs after the superclass constructor, so every override called before bound is
     * assigned below still sees it false.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val alternativeInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so rootView is the layout's own
        // root LinearLayout, not this toolbar.
        val rootView = alternativeInflater.inflate(2131558600, this, false) as LinearLayout
        addView(rootView)
        // A layout lacking either id fails here with a NullPointerException naming the missing
        // resource, before any attribute is read.
        val subtitleTextView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_subtitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar_subtitle)
            )
        val titleTextView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar_title)
            )
        // binding is stored before bound becomes true, so no guarded method can pass its check
        // without a binding to use.
        this.binding = ScreenBinding(
            rootView,
            rootView,
            subtitleTextView,
            titleTextView,
            15
        )
        this.bound = true

        // Collect Toolbar's own attributes
        val toolbarAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.Toolbar, 2130969892, 0
        )
        // The title view (contentView) gets the title text and the subtitle view (errorView)
        // the subtitle text. Both go through setTextAndUpdateVisibility, so the container's
        // visibility matches them.
        this.setTextAndUpdateVisibility(
            binding.contentView as TextView, toolbarAttributes
                .getText(R.styleable.Toolbar_title)
        )
        this.setTextAndUpdateVisibility(
            binding.errorView as TextView, toolbarAttributes
                .getText(R.styleable.Toolbar_subtitle)
        )

        // Int.MIN_VALUE marks an absent attribute, so only a given appearance replaces the styling
        // from the inflated layout.
        val titleTextAppearance = toolbarAttributes.getResourceId(
            R.styleable.Toolbar_titleTextAppearance, Int.MIN_VALUE
        )
        val subtitleTextAppearance = toolbarAttributes.getResourceId(
            R.styleable.Toolbar_subtitleTextAppearance, Int.MIN_VALUE
        )
        if (titleTextAppearance != Int.MIN_VALUE) {
            (binding.contentView as TextView).setTextAppearance(titleTextAppearance)
        }
        if (subtitleTextAppearance != Int.MIN_VALUE) {
            (binding.errorView as TextView).setTextAppearance(
                subtitleTextAppearance
            )
        }
        // hasValue is checked so the layout's own text colours stay unless the attribute is given.
        if (toolbarAttributes.hasValue(R.styleable.Toolbar_titleTextColor)) {
            (binding.contentView as TextView).setTextColor(
                toolbarAttributes.getColorStateList(R.styleable.Toolbar_titleTextColor)
            )
        }
        if (toolbarAttributes.hasValue(R.styleable.Toolbar_subtitleTextColor)) {
            (binding.errorView as TextView).setTextColor(
                toolbarAttributes.getColorStateList(R.styleable.Toolbar_subtitleTextColor)
            )
        }

        val titleMargin = toolbarAttributes.getDimensionPixelSize(
            R.styleable.Toolbar_titleMargin, Int.MIN_VALUE
        )
        // Each side falls back to the shared titleMargin, and stays unchanged if that is
        // unset too. For example, a shared margin of 8 and a start margin of 16 give start 16 and
        // 8 on the other sides.
        val titleMarginStart = toolbarAttributes.getDimensionPixelSize(
            R.styleable.Toolbar_titleMarginStart, titleMargin
        )
        val titleMarginEnd = toolbarAttributes.getDimensionPixelSize(
            R.styleable.Toolbar_titleMarginEnd, titleMargin
        )
        val titleMarginTop = toolbarAttributes.getDimensionPixelSize(
            R.styleable.Toolbar_titleMarginTop, titleMargin
        )
        val titleMarginBottom = toolbarAttributes.getDimensionPixelSize(
            R.styleable.Toolbar_titleMarginBottom, titleMargin
        )

        this.setCustomContentMargins(
            titleMarginStart, titleMarginTop, titleMarginEnd,
            titleMarginBottom
        )
        toolbarAttributes.recycle()

        // Collect the padding attributes
        val toolbarLayoutAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.LuxToolbarLayout, 0, 0
        )
        val paddingTop =
            toolbarLayoutAttributes.getDimensionPixelSize(
                R.styleable.LuxToolbarLayout_titlePaddingTop,
                Int.MIN_VALUE
            )
        val paddingBottom =
            toolbarLayoutAttributes.getDimensionPixelSize(
                R.styleable.LuxToolbarLayout_titlePaddingBottom,
                Int.MIN_VALUE
            )

        // Padding changes only when at least one side is given, and an unset side copies the
        // inflated root's padding, not the toolbar's. For example, titlePaddingTop 12 with no
        // bottom value and a root bottom padding of 4 gives the toolbar top 12 and bottom 4.
        if (paddingTop != Int.MIN_VALUE || paddingBottom != Int.MIN_VALUE) {
            val newTop = if ((paddingTop == Int.MIN_VALUE))
                rootView.paddingTop
            else
                paddingTop
            val newBottom = if ((paddingBottom == Int.MIN_VALUE))
                rootView.paddingBottom
            else
                paddingBottom
            // paddingLeft and paddingRight are the toolbar's current values, so the horizontal
            // padding stays as it was.
            this.setPadding(paddingLeft, newTop, paddingRight, newBottom)
        }
        toolbarLayoutAttributes.recycle()
    }

    /**
     * False until the custom title views have been bound; the overridden title setters ignore calls before that.
     */
    val bound: Boolean

    /**
     * Holds the container and both text views; assigned once in the constructor and read by every
     * guarded method.
     */
    val binding: ScreenBinding

    private val subtitleView: TextView
        get() = binding.errorView as TextView

    private val titleView: TextView
        get() = binding.contentView as TextView

    /**
     * Returns null rather than any superclass value until bound; afterwards it is the text
     * currently in the subtitle view.
     */
    override fun getSubtitle(): CharSequence? {
        return if (bound) subtitleView.text else null
    }

    override fun getTitle(): CharSequence? {
        return if (bound) titleView.text else null
    }

    /**
     * Margins are read from the container's layout params, the same object setCustomContentMargins
     * writes; 0 comes back before binding or when those params carry no margins.
     */
    override fun getTitleMarginBottom(): Int {
        if (bound) {
            val layoutParams =
                (binding.container as LinearLayout).layoutParams
            val mlp = layoutParams as? ViewGroup.MarginLayoutParams
            if (mlp != null) {
                return mlp.bottomMargin
            }
        }
        return 0
    }

    /**
     * marginEnd is the relative end margin, so in a right-to-left layout it is the left side.
     */
    override fun getTitleMarginEnd(): Int {
        if (bound) {
            val layoutParams =
                (binding.container as LinearLayout).layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                return layoutParams.marginEnd
            }
        }
        return 0
    }

    override fun getTitleMarginStart(): Int {
        if (bound) {
            val layoutParams =
                (binding.container as LinearLayout).layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                return layoutParams.marginStart
            }
        }
        return 0
    }

    override fun getTitleMarginTop(): Int {
        if (bound) {
            val layoutParams =
                (binding.container as LinearLayout).layoutParams
            val mlp = layoutParams as? ViewGroup.MarginLayoutParams
            if (mlp != null) {
                return mlp.topMargin
            }
        }
        return 0
    }

    /**
     * context.getText resolves the resource before the text goes through the visibility update,
     * and throws for an unknown id.
     */
    override fun setSubtitle(resId: Int) {
        if (bound) {
            this.setTextAndUpdateVisibility(this.subtitleView, context.getText(resId))
        }
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        if (bound) {
            this.setTextAndUpdateVisibility(this.subtitleView, subtitle)
        }
    }

    override fun setSubtitleTextColor(@ColorInt color: Int) {
        if (bound) {
            subtitleView.setTextColor(color)
        }
    }

    override fun setSubtitleTextColor(color: ColorStateList) {
        if (bound) {
            subtitleView.setTextColor(color)
        }
    }

    override fun setTitle(resId: Int) {
        if (bound) {
            this.setTextAndUpdateVisibility(titleView, context.getText(resId))
        }
    }

    /**
     * Unlike the overridden setters, this has no bound check and reads titleView directly.
     */
    fun setTitleEllipsize(where: TextUtils.TruncateAt?) {
        titleView.ellipsize = where
    }

    override fun setTitle(title: CharSequence?) {
        if (bound) {
            this.setTextAndUpdateVisibility(titleView, title)
        }
    }

    /**
     * Mask 7 is 1+2+4, so start, top and end keep their current margins and only bottom takes
     * margin; the zeros passed for the kept sides are never used.
     */
    override fun setTitleMarginBottom(margin: Int) {
        if (bound) {
            applyMargins(this, 0, 0, 0, margin, 7)
        }
    }

    /**
     * Mask 11 is 1+2+8, leaving only end to take margin.
     */
    override fun setTitleMarginEnd(margin: Int) {
        if (bound) {
            applyMargins(this, 0, 0, margin, 0, 11)
        }
    }

    /**
     * Mask 14 is 2+4+8, leaving only start to take margin.
     */
    override fun setTitleMarginStart(margin: Int) {
        if (bound) {
            applyMargins(this, margin, 0, 0, 0, 14)
        }
    }

    /**
     * Mask 13 is 1+4+8, leaving only top to take margin.
     */
    override fun setTitleMarginTop(margin: Int) {
        if (bound) {
            applyMargins(this, 0, margin, 0, 0, 13)
        }
    }

    /**
     * Set max lines to the title.
     * Use null to remove the limit.
     */
    fun setTitleMaxLines(maxLines: Int?) {
        // Like setTitleEllipsize, this has no bound check.
        titleView.maxLines = maxLines ?: Int.MAX_VALUE
    }

    override fun setTitleTextColor(@ColorInt color: Int) {
        if (bound) {
            titleView.setTextColor(color)
        }
    }

    override fun setTitleTextColor(color: ColorStateList) {
        if (bound) {
            titleView.setTextColor(color)
        }
    }

    /**
     * The context argument is unused; resId is applied through the subtitle view's own context.
     */
    override fun setSubtitleTextAppearance(context: Context?, resId: Int) {
        if (bound) {
            (binding.errorView as TextView).setTextAppearance(
                resId
            )
        }
    }

    /**
     * As with the subtitle, the passed context is unused.
     */
    override fun setTitleTextAppearance(context: Context?, resId: Int) {
        if (bound) {
            (binding.contentView as TextView).setTextAppearance(
                resId
            )
        }
    }

    /**
     * Visibility is recomputed after every text change: the container is hidden only when both the
     * title and subtitle views are GONE, and shown otherwise. For example, an empty subtitle
     * beside a visible title keeps the container visible. Because it reads binding, it can only
     * run after the constructor has bound the views.
     */
    fun setTextAndUpdateVisibility(textView: TextView?, text: CharSequence?) {
        TextViewUtils.setTextAndVisibility(textView, text)
        (binding.container as LinearLayout).visibility =
            if ((binding.contentView as TextView).visibility == View.GONE && (binding.errorView as TextView).visibility == View.GONE) View.GONE else View.VISIBLE
    }

    /**
     * Writes the four container margins, where Int.MIN_VALUE for a side keeps that side's current
     * value. The container's layout params must be MarginLayoutParams, or the cast below throws
     * ClassCastException.
     */
    fun setCustomContentMargins(
        marginStart: Int, marginTop: Int, marginEnd: Int,
        marginBottom: Int
    ) {
        val layoutParams =
            (binding.container as LinearLayout).layoutParams
        // The params are changed in place and then set back on the container, which makes it lay
        // out again with the new margins.
        layoutParams.let { p ->
            val lp =
                p as ViewGroup.MarginLayoutParams
            // For example, arguments (16, MIN_VALUE, MIN_VALUE, 8) over current margins (4, 4, 4,
            // 4) give start 16, top 4, end 4 and bottom 8.
            lp.marginStart = if ((marginStart == Int.MIN_VALUE))
                lp.marginStart
            else
                marginStart
            lp.topMargin = if ((marginTop == Int.MIN_VALUE)) lp.topMargin else marginTop
            lp.marginEnd = if ((marginEnd == Int.MIN_VALUE))
                lp.marginEnd
            else
                marginEnd
            lp.bottomMargin = if ((marginBottom == Int.MIN_VALUE))
                lp.bottomMargin
            else
                marginBottom
            (binding.container as LinearLayout).layoutParams = p
        }
    }

    companion object {
        // Each set bit in mask keeps the current margin on that side instead of the passed value
        private fun applyMargins(
            toolbar: Toolbar, marginStart: Int, marginTop: Int,
            marginEnd: Int, marginBottom: Int, mask: Int
        ) {
            // Bit 1 is start, 2 top, 4 end and 8 bottom. A kept side reads its current margin, or
            // 0 when the params are not MarginLayoutParams.
            val marginStart =
                if ((mask and 1) == 0) marginStart else ((toolbar.binding.container as LinearLayout).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                    ?: 0
            val marginTop =
                if ((mask and 2) == 0) marginTop else ((toolbar.binding.container as LinearLayout).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0
            val marginEnd =
                if ((mask and 4) == 0) marginEnd else ((toolbar.binding.container as LinearLayout).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                    ?: 0
            val marginBottom =
                if ((mask and 8) == 0) marginBottom else ((toolbar.binding.container as LinearLayout).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0

            // Kept sides arrive as concrete numbers, so setCustomContentMargins leaves a side
            // alone only when a caller passes Int.MIN_VALUE as the new margin, as in
            // setTitleMarginStart(Int.MIN_VALUE).
            toolbar.setCustomContentMargins(marginStart, marginTop, marginEnd, marginBottom)
        }
    }
}
