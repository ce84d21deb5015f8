/*
 * Error panel with home, retry and custom buttons, an image and a message. showNotFound and
 * showRetry make it visible with different buttons, and hideError removes it. Callers attach click
 * lambdas through the per-button setters or setActionListeners. The whole view is screen-reader
 * focusable and announces the message text as its description. Layout attributes give the custom
 * button label and the initial image visibility.
 */
package de.fenrorel.lounge.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.ErrorViewBinding

class ErrorView : FrameLayout {

    private val binding: ErrorViewBinding

    private val homeButton
        get() = binding.errorHomeButton

    private val retryButton
        get() = binding.errorRetryButton

    private val customButton
        get() = binding.errorCustomButton

    private val errorImage: ImageView
        get() = binding.errorImage

    private val errorText
        get() = binding.errorTextView

    /**
     * Turns true only REFRESH_IMAGE_DELAY after a show call and false on hideError.
     */
    private var isErrorShown = false

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ErrorViewBinding.inflate(inflater, this, true)

        ViewCompat.setScreenReaderFocusable(this, true)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // The description is read from text each time the node is built, so it follows the current
        // message.
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = text
            }
        }

        // Indexes 0 and 1 follow the attribute order in R.styleable.ErrorView, and recycle sits in
        // finally so it runs even if reading throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)

        try {
            // Without a label attribute the custom button keeps the layout's own text.
            typedArray.getString(0)?.let { customButton.text = it }
            // The image stays hidden unless the attribute is true.
            errorImage.isVisible = typedArray.getBoolean(1, false)
        } finally {
            typedArray.recycle()
        }
    }

    fun showNotFound(refreshImage: Boolean) {
        isVisible = true
        retryButton.isGone = true
        customButton.isGone = true
        homeButton.isVisible = true
        // The shown flag is set 500 ms later by a posted callback, not at the moment the view
        // becomes visible.
        postDelayed({ showProperImage(refreshImage) }, REFRESH_IMAGE_DELAY)
    }

    fun showRetry() {
        isVisible = true
        retryButton.isVisible = true
        customButton.isGone = true
        homeButton.isGone = true
        // Unlike showNotFound, the refresh flag is always true here.
        postDelayed({ showProperImage(true) }, REFRESH_IMAGE_DELAY)
    }

    fun hideError() {
        // Gone rather than invisible, so the panel frees its layout space; button visibilities
        // stay as last set until the next show call.
        isGone = true
        isErrorShown = false
    }

    private fun showProperImage(refreshImage: Boolean) {
        isErrorShown = true
    }

    fun getImageVisibility() = errorImage.visibility

    var text: String
        get() = errorText.text.toString()
        set(value) { errorText.text = value }

    fun setImageVisibility(value: Int) {
        errorImage.visibility = value
    }

    fun setCustomActionListener(listener: () -> Unit) {
        // Each call replaces the button's previous listener, and wrapping the lambda spares
        // callers the View argument.
        customButton.setOnClickListener { listener.invoke() }
    }

    fun setHomeActionListener(listener: () -> Unit) {
        homeButton.setOnClickListener { listener.invoke() }
    }

    fun setRetryActionListener(listener: () -> Unit) {
        retryButton.setOnClickListener { listener.invoke() }
    }

    companion object {

        const val REFRESH_IMAGE_DELAY = 500L

        /**
         * Overwrites all three listeners. The custom button gets a no-op, which clears any earlier
         * custom action, and home defaults to a no-op too.
         */
        fun setActionListeners(
            view: ErrorView,
            retry: () -> Unit,
            home: () -> Unit = {}
        ) {
            view.setHomeActionListener(home)
            view.setRetryActionListener(retry)
            view.setCustomActionListener { }
        }
    }
}
