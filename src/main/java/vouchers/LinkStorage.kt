package vouchers

import app.coroutines3.LocaleProvider
import de.fenrorel.lounge.voucher.VoucherDateParser
import preferences.PreferencesStorage
import voucher.VoucherData
import java.util.Locale

/**
 * The links an activity keeps for later: the pending link in [preferences] ("pref_pending_link")
 * and when a voucher link expires.
 */
class LinkStorage(
    val preferences: PreferencesStorage,
    private val localeProvider: LocaleProvider,
    private val dateParser: VoucherDateParser,
) {
    /**
     * The voucher's "z_expire" date; without one, or when it does not parse, three days from now
     * (as the older VoucherNavigator does).
     */
    fun expiryOf(voucher: VoucherData): Long {
        val date = voucher.params?.get("z_expire") ?: return dateParser.getDefaultFutureExpiryDate()
        val locale = localeProvider.displayLocale ?: Locale.GERMANY
        return dateParser.parseDate(date, locale) ?: dateParser.getDefaultFutureExpiryDate()
    }
}
