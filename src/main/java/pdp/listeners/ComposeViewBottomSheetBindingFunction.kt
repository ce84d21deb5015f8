/*
 * Turns a view into its ComposeViewBottomSheetFragmentBinding through the generated bind call, so
 * binding can be passed around as a function value.
 */
package pdp.listeners

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding

public object ComposeViewBottomSheetBindingFunction : Function1<View, ComposeViewBottomSheetFragmentBinding> {
  public override fun invoke(p0: View): ComposeViewBottomSheetFragmentBinding =
      ComposeViewBottomSheetFragmentBinding.bind(p0)
}
