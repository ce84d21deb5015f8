/*
 * Suspend function object that runs a ChangeEmailFieldCollector on the text field whenever the
 * fragment's view lifecycle reaches RESUMED and cancels it on pause. invoke suspends until that
 * lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.account.ChangeEmailFragment
import kotlinx.coroutines.CoroutineScope

class ObserveChangeEmailUi(
    private val view: ChangeEmailFragment,
    private val textField: LuxTextFieldView,
    private val fragment: ChangeEmailFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            ChangeEmailFieldCollector(textField, null, fragment),
        )
    }
}
