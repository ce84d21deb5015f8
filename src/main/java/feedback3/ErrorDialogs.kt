package feedback3

import androidx.fragment.app.FragmentManager
import app.dorriria.ErrorDialogFragment

/**
 * The category tab screens' error-dialog holder: shows the error bottom sheet (the tab page calls it
 * its error navigator's showError). Its state lookup (getCurrentState), which no file calls, waits in
 * ErrorDialogsPending.kt.
 */
class ErrorDialogs {

    fun showError(manager: FragmentManager, errorTitle: String, errorDescription: String) =
        showErrorDialog(manager, errorTitle, errorDescription)

    companion object {
        @JvmStatic
        fun showErrorDialog(manager: FragmentManager, errorTitle: String, errorDescription: String) {
            ErrorDialogFragment().apply {
                this.errorTitle = errorTitle
                this.errorDescription = errorDescription
            }.show(manager, null)
        }
    }
}
