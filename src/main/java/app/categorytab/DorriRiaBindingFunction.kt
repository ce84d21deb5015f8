/*
 * Binds an inflated view to GenericDorriRiaFragmentBinding. The error fragment's viewBinding
 * delegate uses the shared BINDER instance, so it does not create a new function object.
 */
package app.categorytab

import android.view.View
import de.fenrorel.lounge.solnomex.impl.feature.databinding.GenericDorriRiaFragmentBinding

class DorriRiaBindingFunction : Function1<View, GenericDorriRiaFragmentBinding> {
    companion object {
        val BINDER = DorriRiaBindingFunction()
    }

    override fun invoke(view: View): GenericDorriRiaFragmentBinding =
        GenericDorriRiaFragmentBinding.bind(view)
}
