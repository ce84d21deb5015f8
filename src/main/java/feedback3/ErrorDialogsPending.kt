package feedback3
import androidx.fragment.app.i0_2
import app.background.Result
import app.background.ResultRepository
import dialogs.ErrorDialogFragment
import graph.AppSettings

// Set aside from ErrorDialogs.kt: its companion's showErrorDialog, which nothing names (the
// error dialog that callers show is app.support2.AppHelpers.showErrorDialog). Out of the build.
abstract class ErrorDialogsPending {

    // Also set aside from ErrorDialogs.kt: getCurrentState, which no file calls (app.background.Result,
    // ResultRepository and graph.AppSettings exist nowhere).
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

    companion object {
        @JvmStatic
        fun showErrorDialog(manager: i0_2, errorTitle: String, errorDescription: String) {
            ErrorDialogFragment().apply {
                this.errorTitle = errorTitle
                this.errorDescription = errorDescription
            }.V(manager, null)
        }
    }
}
