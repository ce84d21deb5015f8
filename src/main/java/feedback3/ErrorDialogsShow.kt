package feedback3

import androidx.fragment.app.FragmentManager
import app.dorriria.ErrorDialogFragment

/**
 * Shows the error bottom sheet: the tab page's error navigator call (CategoryTabFragment's
 * dorriRiaNavigator.showError; its Hilt_ base hands it an ErrorDialogs). The body is the
 * companion showErrorDialog that ErrorDialogsPending.kt held.
 */
fun ErrorDialogs.showError(manager: FragmentManager, errorTitle: String, errorDescription: String) {
    ErrorDialogFragment().apply {
        this.errorTitle = errorTitle
        this.errorDescription = errorDescription
    }.show(manager, null)
}
