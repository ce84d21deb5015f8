/*
 * Holds the view-binding bind function as a static field that turns an inflated View into its
 * TncOnboardingFragmentBinding.
 */
package app.authentication.sso

import android.view.View
import de.fenrorel.lounge.authentication.impl.feature.databinding.TncOnboardingFragmentBinding

object BindTncOnboardingFragment {
    @JvmField
    val BINDING: (View) -> TncOnboardingFragmentBinding = TncOnboardingFragmentBinding::bind
}
