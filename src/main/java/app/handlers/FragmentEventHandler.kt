package app.handlers

import app.lounge.actions.ListenerBase
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment

/** A fragment's event callback, chosen by [kind]; kind 26: a compose tab's block event goes to the tab's view model. */
class FragmentEventHandler(private val kind: Int, private val fragment: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            26 -> (fragment as CategoryTabComposeFragment).viewModel.onEvent(event as ListenerBase)
        }
    }
}
