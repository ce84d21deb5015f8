package fragmentcallbacks

import androidx.activity.OnBackPressedCallback
import app.filters2.CatalogFilterFragment

/**
 * A back press callback bound to one screen by kind: kind 20 hands the press to the catalog filter
 * sheet (CatalogFilterFragment.onBackPressed: an open sub-filter closes first).
 */
class FragmentCallbackAction(val kind: Int, val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = when (kind) {
        20 -> (target as CatalogFilterFragment).onBackPressed()
        else -> throw NoWhenBranchMatchedException()
    }
}
