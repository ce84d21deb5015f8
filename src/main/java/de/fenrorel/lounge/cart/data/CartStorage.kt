/*
 * Keeps cart UI state in preferences: a first-add marker, cart dialog and unavailable-count flags,
 * a stored unavailable count, and a year value per delivery promise type. It also acts as a
 * Clearer whose execute removes the fixed keys.
 */
package de.fenrorel.lounge.cart.data

import app.storage.Clearer
import preferences.PreferencesStorage
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.Calendar

class CartStorage(
    private val preferences: PreferencesStorage,
    private val timeFactory: TimeFactory,
) : Clearer {
    /**
     * Removes the four fixed keys only. The per-type delivery promise keys are left in place.
     */
    override suspend fun execute() {
        preferences.remove(PREF_CART_WAS_SEEN)
        preferences.remove(PREF_SHOW_CART_DIALOG)
        preferences.remove(PREF_SHOW_CARD_UNAVAILABLE_COUNT)
        preferences.remove(PREF_CARD_UNAVAILABLE_COUNT)
    }

    fun setDeliveryPromiseDialogShown(deliveryPromiseType: String, shouldShow: Boolean) {
        // There is one key per promise type: the prefix plus the type string.
        val prefKey = PREF_SHOW_DELIVERY_PROMISE_DIALOG + deliveryPromiseType
        val cartPromiseDialogYear = if (shouldShow) 0 else getCurrentYear()
        // This PreferencesStorage call takes the value first and the key second.
        preferences.putInt(cartPromiseDialogYear, prefKey)
    }

    fun shouldShowDeliveryPromiseDialog(deliveryPromiseType: String): Boolean {
        val prefKey = PREF_SHOW_DELIVERY_PROMISE_DIALOG + deliveryPromiseType
        val savedYear = preferences.getInt(prefKey, 0)
        return savedYear >= getCurrentYear()
    }


    fun setShowCartDialog(shouldShow: Boolean) {
        preferences.putBoolean(PREF_SHOW_CART_DIALOG, shouldShow)
    }

    fun setCardUnavailableCountShown(isShown: Boolean) {
        preferences.putBoolean(PREF_SHOW_CARD_UNAVAILABLE_COUNT, isShown)
    }

    fun shouldShowCardUnavailableCount(): Boolean {
        return preferences.getBoolean(PREF_SHOW_CARD_UNAVAILABLE_COUNT, false)
    }

    fun shouldShowCartDialog(): Boolean {
        // Defaults to true, so the cart dialog shows until it is turned off.
        return preferences.getBoolean(PREF_SHOW_CART_DIALOG, true)
    }

    fun setCardUnavailableCount(cardUnavailableCount: Int) {
        preferences.putInt(cardUnavailableCount, PREF_CARD_UNAVAILABLE_COUNT)
    }

    fun getCardUnavailableCount(): Int {
        return preferences.getInt(PREF_CARD_UNAVAILABLE_COUNT, 0)
    }

    fun isFirstCartAdd(): Boolean {
        // Only whether the key exists is checked, so the false written by markCartFirstAddSeen
        // still counts as seen.
        return !preferences.contains(PREF_CART_WAS_SEEN)
    }

    fun markCartFirstAddSeen() {
        preferences.putBoolean(PREF_CART_WAS_SEEN, false)
    }

    private fun getCurrentYear(): Int {
        // Uses the device's default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    companion object {
        private const val PREF_CART_WAS_SEEN = "pref_cart_is_first_add"
        private const val PREF_SHOW_CART_DIALOG = "pref_show_cart_dialog"
        private const val PREF_SHOW_DELIVERY_PROMISE_DIALOG = "pref_show_delivery_promise_dialog_"
        private const val PREF_SHOW_CARD_UNAVAILABLE_COUNT = "pref_show_card_unavailable_count"
        private const val PREF_CARD_UNAVAILABLE_COUNT = "pref_card_unavailable_count"
    }
}
