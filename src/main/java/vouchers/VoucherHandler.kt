package vouchers

import android.app.Activity
import app.feedback3.BannerHelper
import de.fenrorel.lounge.R
import de.fenrorel.lounge.voucher.VoucherStorage
import voucher.VoucherData

/**
 * Opens a voucher from a link (directly, or once its sheet was accepted): the code is kept for the
 * next order until it expires, and a banner says so.
 */
class VoucherHandler(
    val storage: LinkStorage,
    val notifier: BannerHelper,
    private val voucherStorage: VoucherStorage,
) {
    fun openVoucher(activity: Activity, voucher: VoucherData) {
        val code = voucher.params?.get("z_coup") ?: return
        voucherStorage.saveVoucher(code, storage.expiryOf(voucher))
        notifier.showSuccessBanner(
            activity.findViewById(android.R.id.content),
            activity.getString(R.string.deeplink_voucher_will_be_applied_to_next_order),
        )
    }
}
