package consent

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import de.fenrorel.mobile.userconsent.data.Service
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import model.ConsentRequest

/**
 * The consent state kept on the device: the consent id and premise, the services' consents as the
 * user last saved them, the banner flag and the language of the loaded copy.
 */
class ConsentPreferences(
    application: Context,
    val json: Json,
) {
    private val preferences: SharedPreferences =
        application.getSharedPreferences("user_consent", Context.MODE_PRIVATE)

    fun sharedPreferences(): SharedPreferences = preferences

    /** sharedPreferences under the name that the sync worker reads them by. */
    fun preferences(): SharedPreferences = preferences

    /** When the user last chose explicitly (ConsentFilter.record), in epoch milliseconds; null before that. */
    fun getLastExplicitConsentTime(): Long? =
        if (preferences.contains("consents_updated_at")) preferences.getLong("consents_updated_at", 0L) else null

    /**
     * Null until an id was stored.
     */
    fun getConsentRequest(): ConsentRequest? {
        val id = preferences.getString("consent_id", null) ?: return null
        return ConsentRequest(id, preferences.getString("consent_premise", null))
    }

    /**
     * The services as ConsentManager.saveServices stored them; null before the first save.
     */
    fun savedServices(): List<Service>? {
        val stored = preferences.getString("consents_from_api", null) ?: return null
        return json.decodeFromString(ListSerializer(Service.serializer()), stored)
    }

    fun setShowBanner(show: Boolean) {
        preferences.edit().putBoolean("show_consent_banner", show).apply()
    }
}
