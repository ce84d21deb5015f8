package app.support2

import android.content.Intent
import android.provider.Settings
import app.message.dialog.MessageDialogFragment

/**
 * The dialog shown when notifications can no longer be asked for: its positive button opens the
 * app's notification settings, and either button closes it.
 */
class CatalogFilterView : MessageDialogFragment() {

    override fun onPositiveButtonClicked() {
        val context = requireContext()
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
        dismiss()
    }

    override fun onNegativeButtonClicked() {
        dismiss()
    }
}
