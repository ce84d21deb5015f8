package account

import android.view.View
import app.account.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.account.DeleteAccountRequestFragment

/**
 * Clicks on the delete account request screen. Action 0, the delete button, asks for a
 * confirmation first; the confirmation hands the request back to the screen that opened this one.
 * Any other action, the toolbar's back button, leaves the screen.
 */
class DeleteAccountClickListener(
    private val fragment: DeleteAccountRequestFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (action == 0) {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.delete_account_request_dialog_title)
                .setPositiveButton(2131952079, DialogClickListener(1, fragment))
                .setNegativeButton(2131952072, null)
                .create()
                .show()
        } else {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
