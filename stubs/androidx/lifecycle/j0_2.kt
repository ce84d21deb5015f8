// Stand-in for an obfuscated androidx.lifecycle helper class (no registry serves it under this
// name): the default-arguments key of the creation extras and the coroutine scopes of a view model
// and of a lifecycle owner, handed on to the real lifecycle library.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object j0_2 {
    /** The key under which the creation extras carry the screen's arguments bundle. */
    @JvmField
    val c: CreationExtras.Key<Bundle> = DEFAULT_ARGS_KEY

    /** The scope of the view model, cancelled when it is cleared. */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The scope of the lifecycle owner, cancelled when it is destroyed. */
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
