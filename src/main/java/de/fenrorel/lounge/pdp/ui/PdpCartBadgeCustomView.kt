/*
 * A cart icon with a Material count badge, a timer text badge and a confirmation toast, driven by
 * setCartStatus and by separate animation steps. setCartStatus shows or hides the badge and its
 * accessibility texts according to the article count, and sets the timer text when one is given.
 * The success badge and toast animations are given listeners built with this view and a step
 * number. animator is cleared when the view leaves the window.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import io.reactivex.disposables.CompositeDisposable
import animations.FadeAnimations
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.PdpCartBadgeViewBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.parcel.sizes.CartStatusUiModel
import pdp.listeners.BadgeAnimationEndListener as CartToastAnimationListener
import pdp.listeners.CartBadgeAnimationListener as CartSuccessAnimationListener
import uicore.getCircularProgressIndeterminateDrawable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt fills watchdog, so the view must be inflated inside a Hilt-enabled activity or fragment.
 */
@AndroidEntryPoint
class PdpCartBadgeCustomView(context: Context, attrs: AttributeSet?) :
    Hilt_PdpCartBadgeCustomView(context, attrs) {

    @Inject
    lateinit var watchdog: Watchdog

    /**
     * Cleared in onDetachedFromWindow, so whatever is added to it ends when the view leaves the
     * window.
     */
    val animator = CompositeDisposable()
    /**
     * Set by setCartStatus to true only when the cart holds no articles; it starts as true.
     */
    private var hasCartStatus = true
    /**
     * Together with isAnimating, these are the values the icon is redrawn with whenever an empty
     * cart status arrives.
     */
    private var progress = 1.0f
    /**
     * Lets only the first status with articles reset the icon to zero progress; getAndSet reads
     * and flips it in one step.
     */
    private val hasShownIcon = AtomicBoolean()
    /**
     * Binds this view's own children, which exist only after the inflate in init, so it must not
     * be read before construction ends.
     */
    val binding by lazy { PdpCartBadgeViewBinding.bind(this) }

    private var isAnimating = false

    /**
     * Created once and then attached to or detached from the cart icon on each status change,
     * instead of being recreated.
     */
    private val badgeDrawable: BadgeDrawable

    init {
        // Starts hidden and is made visible only when a status with at least one article arrives.
        badgeDrawable = BadgeDrawable.create(context).apply {
            setVisible(false)

            // The badge's state and fill take the colour (the fill redraws only when it changes).
            setBackgroundColor(context.getColor(R.color.pdp_main_color))
        }.apply {
            // The vertical offset stays fixed, while the horizontal offset is recomputed on each
            // status.
            val cartCircleSize = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
            setVerticalOffset(cartCircleSize)
        }

        foregroundGravity = Gravity.CENTER_VERTICAL

        // attachToRoot true adds the layout's views as children of this view, which the binding's
        // bind(this) relies on.
        LayoutInflater.from(context).inflate(R.layout.pdp_cart_badge_view, this, true)
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending success-message timer before the view leaves the window.
        animator.clear()

        super.onDetachedFromWindow()
    }

    /**
     * Swaps the cart icon for a circular progress drawable; progress 0f with false gives the still
     * icon that setCartStatus and hideCartToast request.
     */
    fun updateIcon(progress: Float, isAnimating: Boolean) {
        binding.pdpCartIcon.setImageDrawable(
            context.getCircularProgressIndeterminateDrawable(2131231289, progress, isAnimating)
        )
    }

    /**
     * Updates the badge count, its accessibility texts and the confirmation toast.
     *
     * @param cartStatus The new status of the cart.
     */
    fun setCartStatus(cartStatus: CartStatusUiModel) {
        val binding = binding
        val wrapper = binding.pdpCartBadge
        val contentDescription = context.getString(R.string.pdp_cart_content_description)

        badgeDrawable.let { b ->
            if (cartStatus.articleCount > 0) {
                // The spoken label joins the generic cart text with the status's badge
                // description, for example "Cart, 3 items".
                val cartItemText = "$contentDescription, ${cartStatus.badgeContentDescription}"
                binding.pdpCartIcon.contentDescription = cartItemText
                b.setVisible(true)
                b.setNumber(cartStatus.articleCount)
                // The offset is the larger of the dimension and the badge's bounds height: with a
                // size of 16 and a height of 20 it becomes 16 + 4 = 20, and with a height of 12 it
                // stays 16.
                val cartCircleSize = resources.getDimensionPixelSize(2131166118)
                val updatedCircleSize = cartCircleSize +
                        if (b.textBounds.height() > cartCircleSize) b.textBounds.height() - cartCircleSize else 0
                b.setHorizontalOffset(updatedCircleSize)
                BadgeUtils.attachBadgeDrawable(b, this.binding.pdpCartIcon)

                wrapper.badgeText.visibility = View.VISIBLE

                val cartDrawable = context.getDrawable(R.drawable.pdp_bg_circle_primary)
                wrapper.badgeBackground.background = cartDrawable

                // Runs only once per view, on the first status with articles, no matter how many
                // follow.
                if (!hasShownIcon.getAndSet(true)) {
                    updateIcon(0f, false)
                }
            } else {
                this.binding.pdpCartIcon.contentDescription = contentDescription
                // An empty cart removes the badge from the icon, and the count text, toast and
                // background all disappear.
                BadgeUtils.detachBadgeDrawable(b, this.binding.pdpCartIcon)
                wrapper.badgeText.visibility = View.INVISIBLE
                binding.pdpCartToast.toastContainer.visibility = View.INVISIBLE
                wrapper.badgeBackground.setBackgroundResource(android.R.color.transparent)
            }
            // The flag is computed after both branches, so an empty cart also redraws the icon
            // with the stored progress and animation flag.
            hasCartStatus = cartStatus.articleCount == 0
            if (hasCartStatus) {
                updateIcon(progress, isAnimating)
            }
        }

        // Runs only when a timer text is present, and then makes badgeText visible again even for
        // an empty cart that the branch above hid.
        this.binding.takeIf { cartStatus.timerText != null }?.run {
            val cartAddedToastDescription = context.getString(R.string.toast_success_message)
            pdpCartBadge.badgeText.run {
                text = cartStatus.timerText
                visibility = View.VISIBLE
                this.contentDescription = "$cartAddedToastDescription ${cartStatus.timerTextContentDescription}"
            }
            pdpCartToast.toastText.text = cartStatus.timerText
            when {
                // API 30 and above expose the text as a state description; older versions announce
                // it once instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> pdpCartToast.toastText.stateDescription =
                    "$cartAddedToastDescription ${cartStatus.timerTextContentDescription}"
                else -> pdpCartToast.toastText.announceForAccessibility(
                    "$cartAddedToastDescription ${cartStatus.timerTextContentDescription}"
                )
            }
        }
    }

    /** The success message's stay timer failed (CartSuccessAnimationListener's timer): reported, the badge stays. */
    fun onSuccessMessageStayTimerError(error: Throwable) {
        // Only reports the error; the badge and toast are left as they are.
        watchdog.error(error)
    }

    /**
     * Fades the success badge out over 200 ms, with the step 0 listener attached.
     */
    fun startSuccessFadeOut() {
        binding.pdpCartStateBadgeSuccess.animation = getSuccessFadeOutAnimation()
    }

    /**
     * Shows the toast and badge right away; after 1200 ms the toast slides 60 px to the right over
     * 450 ms while it fades out over 250 ms.
     */
    fun startSuccessSequence() = binding.run {

        pdpCartToast.toastContent.visibility = View.VISIBLE
        pdpCartBadge.badgeBackground.visibility = View.VISIBLE
        pdpCartBadge.badgeText.visibility = View.VISIBLE

        // false lets each child keep its own interpolator rather than sharing the set's.
        val set = AnimationSet(false)
        set.startOffset = 1200L

        val translate =
            TranslateAnimation(0f, 60f, 0f, 0f).apply {
                duration = 450
                startOffset = 0
            }

        set.addAnimation(translate)
        set.addAnimation(FadeAnimations.fadeOut(250))
        // Step 1 of the toast listener is attached to the slide-and-fade set.
        set.setAnimationListener(CartToastAnimationListener(this@PdpCartBadgeCustomView, 1))

        pdpCartToast.toastContainer.run {
            // Clearing first stops an earlier toast animation before the new set takes its place.
            clearAnimation()
            animation = set
        }
    }

    /**
     * Hides both toast layers and puts the icon back to zero progress without animation.
     */
    fun hideCartToast() {
        binding.pdpCartToast.toastContent.visibility = View.INVISIBLE
        binding.pdpCartToast.toastContainer.visibility = View.INVISIBLE
        updateIcon(0f, false)
    }

    /**
     * Fades the toast content in from transparent, starting after 300 ms and lasting 300 ms, with
     * step 0 of the toast listener.
     */
    fun showCartToast() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = AccelerateInterpolator()
        fadeIn.startOffset = 300
        fadeIn.duration = 300
        fadeIn.setAnimationListener(CartToastAnimationListener(this, 0))

        binding.pdpCartToast.toastContent.run {
            clearAnimation()
            animation = fadeIn
        }
    }

    /**
     * The success badge slides in from 250 px to the right while fading in, both over 700 ms; the
     * move carries step 1 of the success listener.
     */
    fun playSuccessAnimation() {
        val layout = binding.pdpCartStateBadgeSuccess
        layout.visibility = View.VISIBLE

        val set = AnimationSet(false)
        set.addAnimation(getSuccessMoveAnimation())

        val alpha = AlphaAnimation(0.0f, 1.0f)
        alpha.interpolator = AccelerateInterpolator()

        alpha.startOffset = 0
        alpha.duration = 700
        set.addAnimation(alpha)

        binding.pdpCartStateBadgeSuccess.animation = set
    }


    private fun getSuccessMoveAnimation(): Animation {
        val translate: Animation = TranslateAnimation(250f, 0f, 0f, 0f)
        translate.duration = 700
        translate.startOffset = 0
        translate.setAnimationListener(CartSuccessAnimationListener(this, 1))
        return translate
    }

    private fun getSuccessFadeOutAnimation(): Animation {
        val animation = FadeAnimations.fadeOut(200)
        animation.setAnimationListener(CartSuccessAnimationListener(this, 0))
        return animation
    }

}

/** The badge's drawn bounds, which hold its number text (the library keeps its own text bounds private). */
private val BadgeDrawable.textBounds: android.graphics.Rect
    get() = bounds
