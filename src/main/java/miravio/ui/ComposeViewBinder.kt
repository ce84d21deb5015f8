/*
 * Binds an inflated view to ComposeViewFragmentBinding, and can be passed wherever a (View) ->
 * binding function is expected.
 */
package miravio.ui

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding

object ComposeViewBinder : (View) -> ComposeViewFragmentBinding {
    override fun invoke(view: View): ComposeViewFragmentBinding = ComposeViewFragmentBinding.bind(view)
}
