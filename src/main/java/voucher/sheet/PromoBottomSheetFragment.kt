package voucher.sheet

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.async.ArgumentDelegate
import app.helpers.TaggedWrapper
import app.security.ComposeHelpers
import app.ui.compose.Url
import app.ui.theme.RippleDefaults
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import viewbinding.viewBinding
import voucher.VoucherData

/**
 * Bottom sheet built from the VoucherData argument, with its texts and image taken from the params
 * map and falling back when a key is missing.
 */
class PromoBottomSheetFragment : Scope2() {

    companion object

    var voucherData: VoucherData by ArgumentDelegate(
        key = null,
        default = null,
        type = VoucherData::class.java,
        optional = false
    )

    lateinit var messageHandler: s_2

    private val binding by viewBinding(ComposeViewBottomSheetFragmentBinding::bind)

    override fun getLayoutId(): Int? {
        return R.layout.compose_view_bottom_sheet_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.run {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view, which the fragment can outlive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RippleDefaults.RippleButton(false) {
                    // Each params value is cast to String?. A missing key gives empty text, no
                    // image, or the apply or close string resource, but a value of another type
                    // throws ClassCastException.
                    ComposeHelpers.showSheetWrapper(
                        title = (voucherData.params?.get("z_title") as String?) ?: "",
                        message = (voucherData.params?.get("z_description") as String?) ?: "",
                        image = (voucherData.params?.get("image_url") as String?)?.let { Url(it) },
                        subtitle = null,
                        text = voucherData.conditions,
                        positiveListener = TaggedWrapper(
                            tag = (voucherData.params?.get("apply_button") as String?)
                                ?: getString(R.string.apply),
                            listener = ::onClickApply
                        ),
                        negativeListener = TaggedWrapper(
                            tag = (voucherData.params?.get("close_button") as String?)
                                ?: getString(R.string.close),
                            listener = ::onDismiss
                        ),
                        onPositiveClick = ::onDismiss,
                        onNegativeClick = ::onDismiss
                    )
                }
            }
        }
    }

}
