/*
 * Singleton function object binding an already inflated view to TncOnboardingFragmentBinding by
 * delegating to its generated bind.
 */
package app.solrelia

import android.view.View
import databinding.TncOnboardingFragmentBinding

object TncBindFunction : (@JvmSuppressWildcards View) -> TncOnboardingFragmentBinding {
    override fun invoke(p0: View): TncOnboardingFragmentBinding {
        return TncOnboardingFragmentBinding.bind(p0)
    }
}
