/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner. It prefers the
 * owner's default factory when the owner offers one, and otherwise falls back to the fragment's
 * own default factory. Reading lazyViewModel.value resolves the owner on the first call.
 */
package app.authentication.sso

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaOnboardingFragment

class ViewModelFactoryProvider(
    private val fragment: AbstractAuthFragment,
    private val lazyViewModel: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<ViewModelProvider.Factory> {
    /**
     * Kind 0 expects an SsoTncOnboardingFragment, any other kind a SolreLiaOnboardingFragment; a
     * mismatched fragment throws ClassCastException.
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        // Both branches look up the owner the same way; kind only changes which fragment type the
        // fallback casts to.
        0 -> (lazyViewModel.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: (fragment as SsoTncOnboardingFragment).defaultViewModelProviderFactory
        else -> (lazyViewModel.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: (fragment as SolreLiaOnboardingFragment).defaultViewModelProviderFactory
    }
}
