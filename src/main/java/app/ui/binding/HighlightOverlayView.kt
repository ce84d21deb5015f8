/*
 * Shows an overlay that marks an anchor view's rectangle, can place an animated arrow on it, and
 * presents a title, a description and buttons in a container that slides in. show stores the
 * settings. With an anchor it waits for layout before positioning the highlight; without one it
 * lays out only the dialog. hide tells the callback and slides the container out. Back or escape
 * dismisses the overlay, confirm keys on the focus proxy forward a click to the anchor, and arrow
 * and tab keys keep focus inside it. While it is visible, sibling views are hidden from
 * accessibility.
 */
package app.ui.binding

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.descendants
import app.catalog.binding.HighlightOverlayBinding
import app.welnelin.WelneLinListener
import app.listeners.AccessibilityDelegateWrapper
import pdp.listeners.BadgeAnimationEndListener as AnimationEndListener
import app.ui.binding.ClickHandler as OverlayClickListener
import factories.GroupFactory as LayoutHelper

class HighlightOverlayView(context: Context?) : FrameLayout(context, null) {
	var anchorView: View? = null
	var parentView: View? = null
	/**
	 * Gets onHide when hiding starts, and onPrimaryClick when a confirm key is released on the
	 * focus proxy.
	 */
	@JvmField var callback: WelneLinListener? =
		null
	/**
	 * When true, an arrow is placed on the anchor's center and animated.
	 */
	var onPrimaryClick = true
	/**
	 * The container's bottom margin in dp, converted to pixels in setupDialog.
	 */
	var offsetDp = 0f
	var primaryText: String? = ""
	var title: String? = ""
	var description: String? = ""
	var hidePrevious = false
	/**
	 * Inflated on first access and attached to this view.
	 */
	private val binding by lazy {
		HighlightOverlayBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private val highlightFocusProxy: View
		get() = binding.highlightFocusProxy

	private fun setTransparentRectWithHighlight(
		anchorView: View
	): Unit {
		// Both positions are window coordinates, so their difference is the anchor's offset inside
		// parentView. With no parent, the parent location stays 0,0 and the window position is
		// used.
		val anchorLocation = IntArray(2)
		anchorView.getLocationInWindow(anchorLocation)
		val parentLocation = IntArray(2)
		parentView?.getLocationInWindow(parentLocation)
		val anchorRectX = (anchorLocation[0] - parentLocation[0]).toFloat()
		val anchorRectY = (anchorLocation[1] - parentLocation[1]).toFloat()
		val anchorWidth = anchorView.measuredWidth.toFloat()
		val anchorHeight = anchorView.measuredHeight.toFloat()
		if (onPrimaryClick) {
			binding.arrow.apply {
				val arrowLayoutParams =
					layoutParams as FrameLayout.LayoutParams
				// Centers the arrow on the anchor, then shifts it by 15 px on each axis. For
				// example, an anchor at x 100 that is 200 wide gives a left margin of 185.
				arrowLayoutParams.setMargins(
					(anchorWidth / 2 + anchorRectX - 15).toInt(),
					(anchorHeight / 2 + anchorRectY - 15).toInt(),
					0,
					0
				)
				layoutParams = arrowLayoutParams
				setImageResource(2131230973)
				startAnimation(
					AnimationUtils.loadAnimation(
						context,
						2130771996
					)
				)
			}
		}
		// The overlay gets the anchor's rectangle in parent-relative coordinates.
		binding.overlay.apply {
			this.startX = anchorRectX
			this.startY = anchorRectY
			this.width = anchorWidth
			this.height = anchorHeight
		}
		// Centers the focus proxy over the anchor. For example, a 200 wide anchor at x 100 and a
		// 40 wide proxy give x 180, so keyboard focus sits on the highlighted spot.
		val proxyX = (anchorWidth - binding.highlightFocusProxy.measuredWidth) / 2f + anchorRectX
		val proxyY = (anchorHeight - binding.highlightFocusProxy.measuredHeight) / 2f + anchorRectY
		binding.highlightFocusProxy.x = proxyX
		binding.highlightFocusProxy.y = proxyY
	}

	private fun setupDialog(overlayBinding: HighlightOverlayBinding): Unit {
		val containerLayoutParams =
			overlayBinding.container.layoutParams as FrameLayout.LayoutParams
		// densityDpi divided by 160 is the dp-to-pixel factor, so the side margins are 4 dp. At
		// 480 dpi that is 12 px.
		val margin =
			(context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat() * 4f).toInt()
		// The top margin is kept, and the bottom margin is offsetDp converted with the same
		// factor.
		containerLayoutParams.setMargins(
			margin,
			containerLayoutParams.topMargin, margin,
			(context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat() * offsetDp).toInt()
		)
		overlayBinding.container.layoutParams = containerLayoutParams
		overlayBinding.titleView.setText(title)
		overlayBinding.descriptionView.setText(description)
		overlayBinding.primaryButton.setText(primaryText)
		overlayBinding.previousButton.visibility =
			if (!hidePrevious) View.VISIBLE else View.GONE
		overlayBinding.container.visibility = View.VISIBLE
		// Moves the container from one container height below its place back to its place, over
		// 300 ms after a 150 ms delay.
		val animation: Animation = TranslateAnimation(
			0f,
			0f,
			binding.container.height.toFloat(),
			0f
		)
		animation.duration = 300
		animation.startOffset = 150
		overlayBinding.container.animation = animation
	}

	fun hide(): Unit {
		// The callback is told before the slide-out starts. AnimationEndListener with kind 2
		// receives the animation's end.
		callback?.onHide()
		// Slides the container down by its own height over 300 ms, with no delay.
		val animation = TranslateAnimation(
			0f,
			0f, 0f, binding.container.height.toFloat()
		)
		animation.duration = 300
		animation.startOffset = 0
		animation.setAnimationListener(AnimationEndListener(this, 2))
		binding.container.startAnimation(animation)
	}

	fun show(
		anchorView: View?, parentView: View?, highlightTitle: String?, highlightText: String?,
		primaryButtonText: String?, offsetDP: Float,
		callback: WelneLinListener?, onPrimaryButtonClick: Boolean,
		hidePrevious: Boolean
	) {
		this.anchorView = anchorView
		this.parentView = parentView
		title = highlightTitle
		description = highlightText
		primaryText = primaryButtonText
		offsetDp = offsetDP
		this.callback = callback
		onPrimaryClick = onPrimaryButtonClick
		this.hidePrevious = hidePrevious
		// With an anchor, showHighlight is deferred through LayoutHelper.doOnLayout, so measured
		// sizes and window positions are read after layout. Without one, only the dialog is set
		// up.
		if (anchorView != null) {
			LayoutHelper.doOnLayout(anchorView) { showHighlight(this) }
		} else {
			setupDialog(binding)
		}
		// The click handlers are set again on every show call, with kind 0 for the primary button
		// and kind 1 for the previous button.
		binding.primaryButton.setOnClickListener(OverlayClickListener(this, 0))
		binding.previousButton.setOnClickListener(OverlayClickListener(this, 1))
	}

	override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
		var handled = false
		// Dismiss and confirm keys act on release, while focus movement below acts on press.
		if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE ||
				event.getKeyCode() == KeyEvent.KEYCODE_BACK
			) {
				hide()
				handled = true
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
				event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
				event.getKeyCode() == KeyEvent.KEYCODE_SPACE
			) {
				// Confirm keys count only while the focus proxy has focus. The callback is told,
				// the overlay is hidden at once without animation, and the anchor gets focus and a
				// click, so the highlighted control acts as if it were pressed.
				if (binding.highlightFocusProxy.isFocused()) {
					callback?.onPrimaryClick()
					setVisibility(View.GONE)
					anchorView?.requestFocus()
					anchorView?.performClick()
					handled = true
				}
			}
		}
		// Arrow and tab presses are consumed even when no target is found, so default handling
		// never moves focus out of the overlay.
		if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
			val direction: Int? =
				when (event.getKeyCode()) {
					KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
					KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
					KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
					KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
					// Shift+Tab moves focus up and Tab moves it down.
					KeyEvent.KEYCODE_TAB -> if (event.isShiftPressed) View.FOCUS_UP else View.FOCUS_DOWN
					else -> null
				}
			if (direction != null) {
				val direction = when (event.getKeyCode()) {
					KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
					KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
					KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
					KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
					KeyEvent.KEYCODE_TAB -> if (event.isShiftPressed) View.FOCUS_UP else View.FOCUS_DOWN
					else -> null
				} ?: throw IllegalArgumentException("Required value was null.")
				val source = findFocus()
				var next = focusSearch(source, direction)
				// When the overlay itself holds focus, as after onAttachedToWindow, the target is
				// its first focusable descendant. If that is a ScrollView, its first focusable
				// child is used instead.
				if (source == this) {
					next = findFirstFocusable(this)
					if (next is ScrollView) {
						val child = findFirstFocusable(next)
						if (child != null) {
							next = child
						}
					}
				}
				// Focus moves only if the target is among this view's focusables for that
				// direction.
				val focusables = getFocusables(direction)
				if (!focusables.isEmpty()) {
					if (next in focusables) {
						next?.requestFocus()
					}
				}
				handled = true
			}
		}
		return if (handled) true else super.dispatchKeyEvent(event)
	}

	/**
	 * While the overlay is VISIBLE, siblings and their descendants are hidden from accessibility.
	 * Any other value sets them back to YES.
	 */
	fun setOthersImportantForAccessibility(visibility: Int): Unit {
		// Only siblings under the same parent change. If the parent is not a ViewGroup, nothing is
		// changed.
		val group = parent as? ViewGroup
		if (group != null) {
			for (index in 0 until group.childCount) {
				val child = group.getChildAt(index)
				if (child != this) {
					child.importantForAccessibility =
						if (visibility == View.VISIBLE) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_YES
				}
			}
		}
	}

	/**
	 * The overlay takes focus before its children, so key events reach dispatchKeyEvent first. The
	 * title becomes a heading, and the title and description can take screen-reader focus.
	 */
	override fun onAttachedToWindow(): Unit {
		super.onAttachedToWindow()
		setFocusable(true)
		setFocusableInTouchMode(true)
		setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
		requestFocus()
		setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
		ViewCompat.setAccessibilityHeading(binding.titleView, true)
		ViewCompat.setScreenReaderFocusable(binding.titleView, true)
		ViewCompat.setScreenReaderFocusable(binding.descriptionView, true)
		binding.highlightFocusProxy.setAccessibilityDelegate(AccessibilityDelegateWrapper(1, this))
	}

	/**
	 * Keeps the siblings' accessibility in step with each visibility change of this view or an
	 * ancestor.
	 */
	override fun onVisibilityChanged(changedView: View, visibility: Int): Unit {
		super.onVisibilityChanged(changedView, visibility)
		setOthersImportantForAccessibility(visibility)
	}

	companion object {
		// Lays out the dialog and the highlight once the anchor view has been measured.
		@JvmStatic
		fun showHighlight(view: HighlightOverlayView) {
			val anchorView = view.anchorView
			// Does nothing if anchorView is null by the time layout runs.
			if (anchorView != null) {
				view.setupDialog(view.binding)
				view.setTransparentRectWithHighlight(anchorView)
			}
		}

		// First focusable and enabled descendant in depth-first order.
		@JvmStatic
		fun findFirstFocusable(group: ViewGroup): View? =
			group.descendants.firstOrNull { it.isFocusable && it.isEnabled }
	}
}
