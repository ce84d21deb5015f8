/*
 * Suspend function object that runs a PasswordInputObserver for the field and callback fragment
 * every time the fragment's view lifecycle reaches RESUMED. repeatOnLifecycle cancels each run
 * when the lifecycle drops below RESUMED, and returns only when that lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import kotlinx.coroutines.CoroutineScope

class PasswordFieldCollector(
    val fragment: ChangePasswordFragment,
    val view: LuxPasswordFieldView,
    val callbackFragment: ChangePasswordFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws while the fragment has no view, so invoke must start after the
        // view is created.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, PasswordInputObserver(view, callbackFragment))
    }
}
