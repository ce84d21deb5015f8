/*
 * Handles voucher deep links given as a Uri or as a parameter map. A "z_coup" code marks the link
 * as handled. Its expiry comes from "z_expire" through VoucherDateParser, or is three days ahead
 * when that is missing or unparseable. An expired link shows an error. A link with title,
 * description and value opens VoucherCodeActivity for a result. Any other link stores the code and
 * expiry in VoucherStorage and shows a success message.
 */
package de.fenrorel.lounge.voucher

import android.app.Activity
import android.net.Uri
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.ui.common.Notifier
import app.coroutines3.LocaleProvider
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeActivity
import java.util.HashMap
import java.util.Locale
import zloungex.getQueryParameters

class VoucherNavigator(
    private val notifier: Notifier,
    private val voucherStorage: VoucherStorage,
    private val localeProvider: LocaleProvider,
    private val voucherDateParser: VoucherDateParser
) {

    fun showVoucherIfValid(activity: Activity, uri: Uri, requestCode: Int): Boolean {
        return showVoucherIfValid(activity, uri.getQueryParameters(), requestCode)
    }

    fun showVoucherIfValid(activity: Activity, parameters: Map<String, String>, requestCode: Int): Boolean {
        // Without "z_coup", nothing is shown and false is returned, even when other voucher keys
        // are present.
        parameters["z_coup"]?.let { code ->
            val expiryTime = getExpiryTime(parameters["z_expire"])
            if (System.currentTimeMillis() > expiryTime) {
                notifier.showError(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.deeplink_voucher_from_newsletter_expired)
                )
            } else {
                // The full-voucher path never writes to VoucherStorage. All three keys must be
                // present, but their values are not checked.
                if (parameters.containsKey("z_title") &&
                    parameters.containsKey("z_description") &&
                    parameters.containsKey("z_value")
                ) {
                    showFullVoucher(activity, parameters, requestCode)
                } else {
                    voucherStorage.saveVoucher(code, expiryTime)
                    notifier.showSuccess(
                        activity.findViewById(android.R.id.content),
                        activity.getString(R.string.deeplink_voucher_will_be_applied_to_next_order)
                    )
                }
            }
            return true
        }
        return false
    }

    private fun getExpiryTime(dateString: String?): Long {
        return if (dateString != null) {
            // Uses Locale.GERMANY when no display locale is available.
            val locale = localeProvider.displayLocale ?: Locale.GERMANY
            voucherDateParser.parseDate(dateString, locale) ?: voucherDateParser.getDefaultFutureExpiryDate()
        } else {
            voucherDateParser.getDefaultFutureExpiryDate()
        }
    }

    private fun showFullVoucher(activity: Activity, map: Map<String, String>, requestCode: Int) {
        activity.startActivityForResult(VoucherCodeActivity.createIntent(activity, HashMap(map)), requestCode)
    }
}
