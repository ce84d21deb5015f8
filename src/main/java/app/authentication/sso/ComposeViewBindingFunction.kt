/*
 * Wraps the generated binding's static bind call in a function object, so a View becomes a
 * ComposeViewFragmentBinding wherever a (View) -> binding lambda is expected.
 */
package app.authentication.sso

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding

class ComposeViewBindingFunction : (View) -> ComposeViewFragmentBinding {
    override fun invoke(p1: View): ComposeViewFragmentBinding = ComposeViewFragmentBinding.bind(p1)

    companion object {
        val BINDER = ComposeViewBindingFunction()
    }
}
