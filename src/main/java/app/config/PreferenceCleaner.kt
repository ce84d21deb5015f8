/*
 * Acts as a cleanup action that deletes six stored preference keys (customer hash, last order
 * date, locale, tracking, cart delivery dialog, push token registration) from the preferences
 * storage.
 */
package app.config

import cleanup.Action
import java.text.SimpleDateFormat
import java.util.Locale
import preferences.PreferencesStorage

internal class PreferenceCleaner(val preferencesStorage: PreferencesStorage) : Action {

    override suspend fun clear() {
        preferencesStorage.remove("pref_customer_hash")
        preferencesStorage.remove("pref_last_order_date")
        preferencesStorage.remove("pref_locale")
        preferencesStorage.remove("pref_tracking_enabled")
        preferencesStorage.remove("pref_show_cart_delivery_dialog")
        preferencesStorage.remove("pref_push_token_registered")
    }

    companion object {
        /**
         * Locale.US keeps digits and zone names in one format whatever the device locale is.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.US)
    }
}
