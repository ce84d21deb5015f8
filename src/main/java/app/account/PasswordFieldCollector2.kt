/*
 * Runs a PasswordFieldCollector for the field only while the fragment's view lifecycle is RESUMED.
 * repeatOnLifecycle cancels the collector when the view drops below that state and restarts it
 * when the view returns.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import kotlinx.coroutines.CoroutineScope

// Collects the password field while the fragment's view is resumed.
class PasswordFieldCollector2(
  val fragment: ChangePasswordFragment,
  val passwordField: LuxPasswordFieldView,
  val savedFragment: ChangePasswordFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // viewLifecycleOwner throws IllegalStateException if the fragment has no view, so this must
    // run after the view exists.
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED,
        PasswordFieldCollector(passwordField, savedFragment))
  }
}
