/*
 * Builds a two-item list dialog and reports the picked title as a fragment result. isHomeAddress
 * chooses the result key, and it is saved and restored across recreation so the key stays the
 * same.
 */
package app.ui.base2

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.fenrorel.lounge.R
import de.fenrorel.lounge.customer.data.UserGender

/**
 * Title picker of the address form: hands the chosen [UserGender] name back to the home or the
 * Packstation form page, each under its own result key.
 */
class GenderPickerDialogFragment : DialogFragment() {
    /**
     * While false, which is the default, the result goes under the Packstation key.
     */
    var isHomeAddress = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The flag is restored before the dialog is built, so a choice made after rotation reaches
        // the same page.
        if (savedInstanceState != null) isHomeAddress = savedInstanceState.getBoolean("STATE_IS_HOME_ADDRESS", isHomeAddress)
        // These two arrays are index-aligned: which 0 gives MALE and which 1 gives FEMALE.
        val genders = arrayOf(UserGender.MALE, UserGender.FEMALE)
        val labels = arrayOf(getString(R.string.account_form_male), getString(R.string.account_form_female))
        return MaterialAlertDialogBuilder(requireContext())
            .setItems(labels) { _, which -> selectGender(genders[which]) }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("STATE_IS_HOME_ADDRESS", isHomeAddress)
    }

    fun selectGender(gender: UserGender) {
        setFragmentResult(
            if (isHomeAddress) "TITLE_PICKER_HOME_RESULT" else "TITLE_PICKER_PACKSTATION_RESULT",
            bundleOf("TITLE_PICKER_EXTRA_TITLE" to gender.name),
        )
        // The result is set before the dialog closes.
        dismiss()
    }
}
