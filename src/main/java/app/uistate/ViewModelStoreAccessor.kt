package app.uistate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the lazily created owner and returns either its view model store (even kinds up to 28)
 * or its default creation extras (all other kinds).
 */
class ViewModelStoreAccessor(
  private val owner: Lazy<ViewModelStoreOwner>,
  private val kind: Int,
) : () -> Any {

  /**
   * The owner is resolved on first invoke, not at construction.
   */
  override fun invoke(): Any =
    when (kind) {
      // Odd kinds and kinds above 28 take the extras branch; owners without a default factory give
      // CreationExtras.Empty.
      0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
      else ->
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
    }
}
