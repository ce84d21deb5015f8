/*
 * Turns a view into its ComposeViewBottomSheetFragmentBinding, so the fragment's binding delegate
 * can take the function.
 */
package app.itemonboarding

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding

object BindComposeViewFunction : (View) -> ComposeViewBottomSheetFragmentBinding {
    override fun invoke(p0: View): ComposeViewBottomSheetFragmentBinding =
        ComposeViewBottomSheetFragmentBinding.bind(p0)
}
