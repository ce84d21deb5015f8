package feedback3

import app.background.Result
import app.background.ResultRepository
import graph.AppSettings

// Set aside from ErrorDialogs.kt: getCurrentState, which no file calls (app.background.Result,
// ResultRepository and graph.AppSettings exist nowhere). Out of the build.
abstract class ErrorDialogsPending {

    /**
     * Synchronized on this instance, so concurrent lookups on one instance run one at a time.
     */
    @Synchronized
    fun getCurrentState(): Result {
        // When the current key has no entry, the provider's default is returned rather than null.
        val holder = ResultRepository.lookup(AppSettings.currentKey())
            ?: return Result.provider.getDefault()
        return holder.result
    }
}
