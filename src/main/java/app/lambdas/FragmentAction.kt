package app.lambdas

import categorytab.ClearEvent
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment

/**
 * A fragment's action, chosen by [kind]; kind 28: the compose tab runs the callback its state's action holds with
 * itself, clearing the action first (as CategoryTabFragment does).
 */
class FragmentAction(private val kind: Int, private val fragment: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> with(fragment as CategoryTabComposeFragment) {
                val action = viewModel.uiStateHolder.value.action
                if (action is Hd.t_2) {
                    viewModel.onEvent(ClearEvent)
                    action.callback.invoke(this)
                }
            }
        }
    }
}
