/*
 * Runs the analytics fetch and reports its outcome to the view model: an info message on success,
 * an error string on failure.
 */
package app.account

import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import java.util.concurrent.CancellationException

internal class PersonalDetailsFetcher(private val model: PersonalDetailsViewModel) {

    suspend operator fun invoke() {
        model.analytics.fetch().apply {
            onSuccess {
                model.setInfoMessage(2131951722, false)
            }
            onFailure {
                // Rethrown so that coroutine cancellation propagates instead of showing an error.
                if (it is CancellationException) throw it
                model.setErrorMessage(model.resourceProvider.getString(2131951739))
            }
        }
    }
}
