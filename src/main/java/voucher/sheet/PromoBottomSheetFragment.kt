/*
 * Shows a voucher's promotional details in a Compose-based sheet and reports the user's choice to
 * the hosting activity. The texts, image, button labels and apply link come from string entries in
 * the voucher's params map. Missing entries fall back to empty text or app string resources.
 * Applying may first open a deep link through messageHandler, then returns the voucher as an OK
 * result and finishes the activity. Closing only finishes it.
 */
package voucher.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.async.ArgumentDelegate
import app.security.showSheetWrapper
import app.ui.compose.Url
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import links.LinkAction as TaggedWrapper
import theme.AppTheme
import uriparsing.toUriOrNull
import viewbinding.viewBinding
import voucher.VoucherData

class PromoBottomSheetFragment : Scope2() {

    companion object

    var voucherData: VoucherData by ArgumentDelegate(
        key = null,
        default = null,
        type = VoucherData::class.java,
        optional = false
    )

    /**
     * Assigned from outside the fragment; reading it before assignment throws
     * UninitializedPropertyAccessException, so it must be set before onClickApply runs.
     */
    lateinit var messageHandler: DeepLinkNavigator

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override fun getLayoutId(): Int? {
        return R.layout.compose_view_bottom_sheet_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.run {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view builds fresh content rather than keeping the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(false) {
                    // Each params value is cast to String?, so a missing key or null params gives
                    // the fallback: no "z_title" yields an empty title, and no "apply_button"
                    // yields R.string.apply.
                    showSheetWrapper(
                        title = (voucherData.params?.get("z_title") as String?) ?: "",
                        message = (voucherData.params?.get("z_description") as String?) ?: "",
                        image = (voucherData.params?.get("image_url") as String?)?.let { Url(it) },
                        subtitle = null,
                        text = voucherData.conditions,
                        positiveListener = TaggedWrapper(
                            label = (voucherData.params?.get("apply_button") as String?)
                                ?: getString(R.string.apply),
                            onClick = ::onClickApply
                        ),
                        negativeListener = TaggedWrapper(
                            label = (voucherData.params?.get("close_button") as String?)
                                ?: getString(R.string.close),
                            onClick = ::onDismiss
                        ),
                        onPositiveClick = ::onDismiss,
                        onNegativeClick = ::onDismiss
                    )
                }
            }
        }
    }

    fun onClickApply() {
        val uri = (voucherData.params?.get("apply_destination") as String?)?.toUriOrNull()
        // A missing or unparsable "apply_destination" skips navigation, but the voucher is still
        // returned and the activity finished below.
        if (uri != null) {
            messageHandler.openLink(requireActivity(), uri, true, false)
        }
        val intent = Intent()
        intent.putExtra("voucher_data", voucherData)
        // The voucher data travels back under "voucher_data".
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Finishes without calling setResult, so the caller receives no voucher_data from this path.
     */
    fun onDismiss() {
        requireActivity().finish()
    }
}
