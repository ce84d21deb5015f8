/*
 * Shows a voucher's title and conditions in a Compose-based sheet with one apply button and hands
 * the voucher back to the hosting activity. It reads the same params keys as the promo sheet for
 * the title and button label. Unlike the promo sheet, it has no image, no close button and no link
 * navigation. Applying sets an OK result carrying the voucher and finishes the activity.
 * Dismissing finishes without setting a result.
 */
package voucher.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.async.ArgumentDelegate
import app.itemonboarding.HiltFragment as CatalogFilterView
import app.security.showSheetWrapper
import de.fenrorel.lounge.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import links.LinkAction as TaggedWrapper
import theme.AppTheme
import viewbinding.viewBinding
import voucher.VoucherData

class VoucherBottomSheetFragment : CatalogFilterView() {

    companion object

    var voucherData: VoucherData by ArgumentDelegate(
        key = null,
        default = null,
        type = VoucherData::class.java,
        optional = false
    )

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override fun getLayoutId(): Int? {
        return R.layout.compose_view_bottom_sheet_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.run {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(false) {
                    // Conditions become the message here, shown as empty text when null.
                    // negativeListener is null, so only the apply button gets a label and
                    // callback, and that label falls back to R.string.apply.
                    showSheetWrapper(
                        title = (voucherData.params?.get("z_title") as String?) ?: "",
                        message = voucherData.conditions ?: "",
                        image = null,
                        subtitle = null,
                        text = null,
                        positiveListener = TaggedWrapper(
                            label = (voucherData.params?.get("apply_button") as String?)
                                ?: getString(R.string.apply),
                            onClick = ::saveVoucher
                        ),
                        negativeListener = null,
                        onPositiveClick = ::onDismiss,
                        onNegativeClick = ::onDismiss
                    )
                }
            }
        }
    }

    /** Hands the voucher back to the activity as its result ("voucher_data") and closes. */
    fun saveVoucher() {
        val intent = Intent()
        intent.putExtra("voucher_data", voucherData)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Finishes without calling setResult, so unless saveVoucher ran first, the caller gets no
     * voucher_data.
     */
    fun onDismiss() {
        requireActivity().finish()
    }
}
