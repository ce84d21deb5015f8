/*
 * Adapts the binding's static bind call into a function object that turns an inflated view into
 * its ComposeViewBottomSheetFragmentBinding.
 */
package app.loyalty.ui2

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding

object BindingFunction : kotlin.jvm.functions.Function1<View, ComposeViewBottomSheetFragmentBinding> {
    override fun invoke(p1: View): ComposeViewBottomSheetFragmentBinding {
        return ComposeViewBottomSheetFragmentBinding.bind(p1)
    }
}
