package app.recent

/**
 * Decides whether the expired-basket notice is due: a count of still available articles, at most
 * one check per session, and a dismissal that lasts until the next local midnight.
 */
interface ExpiredBasketNotificationDelegate {
    suspend fun getItemsCountToNotify(): Int?

    fun isExpiredBasketChecked(): Boolean

    fun dismissUntilTomorrow()

    fun setExpiredBasketChecked(isExpiredBasketChecked: Boolean)
}
