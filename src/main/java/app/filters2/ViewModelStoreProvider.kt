/*
 * Wraps a lazily resolved ViewModelStoreOwner in a no-argument function whose result depends on
 * the fixed switchId: either the owner's ViewModelStore or its default CreationExtras. The owner
 * is resolved only when invoke runs, so building the provider does not create it.
 */
package app.filters2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Even ids provide the owner's ViewModelStore, odd ids its default CreationExtras.
internal class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val switchId: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The branch is picked on every call from switchId, which never changes. For example, 4
     * returns the store and 7 the extras; only 0 through 20 are matched explicitly, so 22 or -2
     * falls to the else branch and also yields extras.
     */
    override fun invoke(): Any = when (switchId) {
        // Reading lazy.value here creates the owner if nothing has accessed it yet; later reads
        // return that same owner.
        0 -> lazy.value.viewModelStore
        1 -> {
            val owner = lazy.value
            // An owner without a default factory contributes no extras, so CreationExtras.Empty is
            // returned instead of null.
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        2 -> lazy.value.viewModelStore
        3 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        4 -> lazy.value.viewModelStore
        5 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        6 -> lazy.value.viewModelStore
        7 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        8 -> lazy.value.viewModelStore
        9 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        10 -> lazy.value.viewModelStore
        11 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        12 -> lazy.value.viewModelStore
        13 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        14 -> lazy.value.viewModelStore
        15 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        16 -> lazy.value.viewModelStore
        17 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        18 -> lazy.value.viewModelStore
        19 -> {
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
        // 20 is the highest id that still returns the store.
        20 -> lazy.value.viewModelStore
        else -> {
            // Covers 21, any larger id and any negative id, all resolved the same way as the odd
            // ids above.
            val owner = lazy.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
