/*
 * Shows a voucher's details inside a parent dialog. The button labels, title, description and
 * image URL come from the voucher's params map, while the conditions come from their own field.
 * The voucher is read from the fragment arguments through a delegate. The view binding exists only
 * once the view is created, so all reads happen in onViewCreated. Both buttons just dismiss the
 * parent dialog.
 */
package de.fenrorel.lounge.ui.vouchercode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate
import com.google.firebase.messaging.t_2
import databinding.VoucherCodeContentFragmentBinding
import de.fenrorel.lounge.R
import imageloading.loadImage
import javax.inject.Inject
import viewbinding.viewBinding
import voucher.VoucherData

class VoucherCodeFragment : Hilt_VoucherCodeFragment() {

    @Inject
    lateinit var viewModelFactory: t_2

    private val voucherData: VoucherData by ArgumentDelegate(null, null, VoucherData::class.java, false)
    private val binding by viewBinding(VoucherCodeContentFragmentBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.voucher_code_content_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyButton.apply {
            // If the params map or the key is missing, the button keeps the label set in the
            // layout.
            voucherData.params?.get("apply_button").let { applyButtonLabel ->
                if (applyButtonLabel != null) setText(applyButtonLabel)
            }
            // Dismisses only when the parent is a DialogFragment; with any other parent, the click
            // does nothing.
            setOnClickListener({
                (parentFragment as? DialogFragment)?.dismiss()
            })
        }
        binding.closeButton.apply {
            voucherData.params?.get("close_button").let { closeButtonLabel ->
                if (closeButtonLabel != null) setText(closeButtonLabel)
            }
            setOnClickListener({
                (parentFragment as? DialogFragment)?.dismiss()
            })
        }
        binding.title.apply {
            // Unlike the button labels, a missing key here sets the text to null and clears it.
            text = voucherData.params?.get("z_title")
        }
        binding.description.apply {
            text = voucherData.params?.get("z_description")
        }
        binding.conditions.apply {
            text = voucherData.conditions
        }
        binding.image.apply {
            // No image load starts when the URL key is absent.
            voucherData.params?.get("image_url").let { voucherIcon ->
                if (voucherIcon != null) loadImage(voucherIcon) { }
            }
        }
    }

    companion object
}
