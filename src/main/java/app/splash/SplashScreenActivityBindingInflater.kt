/*
 * Inflates the splash layout without a parent and binds it. The animation view and the error view
 * must both be present. The first one missing is named in a NullPointerException.
 */
package app.splash

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.SplashScreenActivityBinding
import de.fenrorel.lounge.ui.view.ErrorView
import androidx.viewbinding.ViewBindings

object SplashScreenActivityBindingInflater : (LayoutInflater) -> SplashScreenActivityBinding {
    override fun invoke(inflater: LayoutInflater): SplashScreenActivityBinding {
        val root = inflater.inflate(
            /* resource = */ 2131558758,
            /* root = */ null,
            /* attachToRoot = */ false
        )

        // The error view is only looked up once the animation view is present.
        var missingId = R.id.anim_lottie
        // missingId starts at the animation view and moves to the error view only after the
        // animation view is found.
        if (ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.anim_lottie) != null) {
            missingId = R.id.splash_error_view
            val errorView: ErrorView? = ViewBindings.findChildViewById<ErrorView>(root, R.id.splash_error_view)
            if (errorView != null) {
                // The root is cast to FrameLayout, so a layout with a different root type fails
                // with a ClassCastException.
                return SplashScreenActivityBinding(root as FrameLayout, errorView)
            }
        }

        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
