/*
 * Keeps a single voucher code and its expiry time in preferences, and each save overwrites the
 * earlier pair. getVoucher hides the code once the expiry has passed, and clearVoucher removes
 * both keys.
 */
package de.fenrorel.lounge.voucher

import de.fenrorel.lounge.data.PreferencesStorage

class VoucherStorage(private val preferencesStorage: PreferencesStorage) {

    fun saveVoucher(voucherCode: String, expiryTime: Long) {
        preferencesStorage.putString("pref_coupon_code", voucherCode)
        preferencesStorage.putLong("pref_coupon_code_expire", expiryTime)
    }

    fun getVoucher(): String? {
        val coupon = preferencesStorage.getString("pref_coupon_code", null)
        val couponExpire = preferencesStorage.getLong("pref_coupon_code_expire", Long.MAX_VALUE)
        // A missing expiry reads as Long.MAX_VALUE, so a code stored without one never expires.
        return if (couponExpire <= System.currentTimeMillis()) null else coupon
    }

    fun clearVoucher() {
        preferencesStorage.removeKey("pref_coupon_code")
        preferencesStorage.removeKey("pref_coupon_code_expire")
    }
}
