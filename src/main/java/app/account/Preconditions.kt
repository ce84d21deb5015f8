/*
 * Suspend function object that ties a PasswordStateObserver for the field and view model to the
 * fragment's view lifecycle. The observer starts on each entry to RESUMED and is cancelled on
 * leaving it, and invoke returns only once that lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope

class PasswordFragmentCollector(
    val fragment: ChangePasswordFragment,
    val view: LuxPasswordFieldView,
    val viewModel: ChangePasswordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws when the fragment has no view, so invoke must run while the
        // view exists.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, PasswordStateObserver(view, viewModel))
    }
}
