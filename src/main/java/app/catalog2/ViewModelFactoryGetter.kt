/*
 * Supplies a ViewModel factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package app.catalog2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryGetter(
    val fragment: Fragment,
    private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner on the first call; a null default factory from the
        // owner also falls back to the fragment's.
        return when (val owner = viewModelOwnerLazy.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
