/*
 * Records a fragment view's focus settings when the object is built, so focus can later be turned
 * off and then restored to those recorded values.
 */
package app.fragment.lifecycle

import android.view.ViewGroup
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment

data class FocusableFragment(val fragment: AbstractCategoryTabFragment) {

    val focusable: Boolean = fragment.view?.isFocusable ?: false
    val focusableInTouchMode: Boolean = fragment.view?.isFocusableInTouchMode ?: false
    /**
     * A missing view, or a view that is not a ViewGroup, falls back to FOCUS_BEFORE_DESCENDANTS.
     */
    val descendantFocusability: Int = (fragment.view as? ViewGroup)?.descendantFocusability
        ?: ViewGroup.FOCUS_BEFORE_DESCENDANTS

    /**
     * Turning focus off also blocks descendants; turning it on reapplies the recorded values, not
     * the framework defaults.
     */
    fun setFocusEnabled(enabled: Boolean) {
        fragment.view?.isFocusable = if (enabled) focusable else false
        fragment.view?.isFocusableInTouchMode = if (enabled) focusableInTouchMode else false
        (fragment.view as? ViewGroup)?.descendantFocusability =
            if (enabled) descendantFocusability else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

}
