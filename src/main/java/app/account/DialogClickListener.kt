/*
 * Handles a positive dialog click for one of two fragments, chosen by descendant. Mode 0 deletes
 * the shown address, and mode 1 confirms account deletion. Other values do nothing, and the
 * clicked button id is never read.
 */
package app.account

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.DeleteAccountRequestFragment

class DialogClickListener(
    private val descendant: Int,
    private val owner: Fragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        when (descendant) {
            // The id passed to deleteAddress is null when addressDetails is null.
            0 -> {
                (owner as CreateEditAddressPageFragment).presenter.deleteAddress(
                    owner.addressDetails?.id
                )
            }

            1 -> {
                (owner as DeleteAccountRequestFragment).setFragmentResult(
                    "DELETE_ACCOUNT_RESULT",
                    bundleOf("DELETE_ACCOUNT_CONFIRMED" to true)
                )
                // Going back comes after the fragment result is set, so the result is published
                // before this fragment is popped.
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
