/*
 * Shows a reduced voucher screen with only the title, the conditions and one button that closes
 * the parent dialog. It reads the same VoucherData argument and the same params keys,
 * "apply_button" and "z_title", that VoucherCodeFragment uses.
 */
package de.fenrorel.lounge.ui.vouchercode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate
import databinding.VoucherConditionsFragmentBinding
import de.fenrorel.lounge.R
import viewbinding.viewBinding
import voucher.VoucherData

class VoucherConditionsFragment : Hilt_VoucherConditionsFragment() {

    private val voucherData: VoucherData by ArgumentDelegate(null, null, VoucherData::class.java, false)
    private val binding by viewBinding(VoucherConditionsFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.voucher_conditions_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyButton.apply {
            // If the params map or the key is absent, the label set in the layout stays.
            voucherData.params?.get("apply_button").let { applyButtonLabel ->
                if (applyButtonLabel != null) setText(applyButtonLabel)
            }
            // Does nothing unless the parent fragment is a DialogFragment.
            setOnClickListener({
                (parentFragment as? DialogFragment)?.dismiss()
            })
        }
        binding.title.apply {
            // A missing title key clears the text view instead of keeping layout text.
            text = voucherData.params?.get("z_title")
        }
        binding.conditions.apply {
            text = voucherData.conditions
        }
    }

    companion object
}
