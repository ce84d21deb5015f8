package feedback3
import androidx.fragment.app.i0_2
import app.background.Result
import app.background.ResultRepository
import dialogs.ErrorDialogFragment
import graph.AppSettings

// Set aside from ErrorDialogs.kt: its companion's showErrorDialog, which nothing names (the
// error dialog that callers show is app.support2.AppHelpers.showErrorDialog). Out of the build.
abstract class ErrorDialogsPending {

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
