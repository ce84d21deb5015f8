/*
 * Holds the consent dependencies and the consent ID kept in shared preferences under consent_id
 * and consent_premise. Events go out through onStateChanged, which forwards to the scopeProvider
 * lambda and is used by the sync task and the dialog handler. ensureConsentId returns the stored
 * request unless it is a placeholder, and otherwise creates and stores a fresh UUID.
 * migrateConsents and hasAllConsents feed the sync, while attachActivity and
 * openConsentPreferences connect the consent state to the current activity.
 */
package app.consent

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.log.MultiplexedCallback
import consent.ConsentFilter
import consent.ConsentPreferences
import app.helpers.AppRepository as ConsentCopyHolder
import recorder.ConsentRecorder
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.api.Consent
import de.fenrorel.mobile.consent.api.Consents
import de.fenrorel.mobile.userconsent.ConsentPreferencesActivity
import de.fenrorel.mobile.userconsent.data.ConsentTransfer
import de.fenrorel.mobile.userconsent.data.Service
import java.lang.ref.WeakReference
import java.util.UUID
import model.ConsentRequest

class UserConsent(
    val application: Application,
    val preferenceStore: ConsentPreferences,
    private val scopeProvider: (ConsentEvent) -> Unit,
    val bannerTracker: ConsentRecorder,
    val logger: MultiplexedCallback,
    val servicesStore: ConsentManager,
    val premise: String?,
    knownServices: Set<String>,
    val preferenceRepository: ConsentCopyHolder,
    val consentCopyRepository: ConsentCopyRepository,
    val featureFlags: ConsentStateHolder,
    val consentState: ConsentFilter,
) {
    val activityLifecycleCallbacks = ConsentActivityTracker(this)
    val knownServices: Set<String> = knownServices
    /**
     * Built on first access and then shared, so all dialog events use one ConsentViewState and one
     * ConsentFilter.
     */
    val lazyDialog: Lazy<ConsentViewState> = lazy { ConsentViewState(this, consentState) }
    val onStateChanged: (ConsentEvent) -> Unit = { action -> scopeProvider(action) }

    // Stored IDs that are all zeros or contain "zcid" are replaced by a fresh one.
    fun ensureConsentId(): ConsentRequest = preferenceStore.getConsentRequest()
        ?.let { existing ->
            if (!existing.id.contains("zcid") &&
                existing.id != "00000000-0000-0000-0000-000000000000"
            ) {
                // For example a stored random UUID is kept, while the all-zero ID takes the else
                // branch.
                existing
            } else {
                createConsentId()
            }
        }
        ?: createConsentId()

    private fun createConsentId(): ConsentRequest {
        val newId = UUID.randomUUID().toString()
        val request = ConsentRequest(newId, "lounge")
        // Each key is written in its own apply(), and the request is returned without reading the
        // preferences back.
        preferenceStore.sharedPreferences().edit().putString("consent_id", newId).apply()
        preferenceStore.sharedPreferences().edit().putString("consent_premise", "lounge").apply()
        return request
    }

    // The sync worker's names: the store it saves the fetched consents to, where it posts the sync's state (the consent events),
    // the device's consent id, and the reset when the device's consent id changed (the stored choices and id are dropped).
    val repository: ConsentManager get() = servicesStore
    val syncState: UserConsent get() = this
    fun post(event: ConsentEvent) = onStateChanged(event)
    fun currentConsentId(): String = ensureConsentId().id
    fun reset(@Suppress("UNUSED_PARAMETER") context: android.content.Context) {
        // Every key is cleared, including consent_id and show_consent_banner, so the next
        // ensureConsentId makes a new ID and the banner flag falls back to true.
        preferenceStore.sharedPreferences().edit().clear().apply()
        servicesStore.getServices().clear()
    }

    fun dispatchEvent(value: Boolean) {
        onStateChanged.invoke(ConsentChangedEvent(value))
    }

    fun attachActivity(activity: Activity) {
        // Held weakly so the tracker does not keep the activity alive; the banner shows only if
        // the copy repository has services and the flag is true or unset.
        bannerTracker.activity = WeakReference(activity)
        if (!consentCopyRepository.isEmpty() && preferenceStore
                .sharedPreferences()
                .getBoolean("show_consent_banner", true)
        ) {
            bannerTracker.show()
        }
    }

    fun migrateConsents(services: List<ConsentTransfer>, consents: Consents): ArrayList<Service> {
        // Each transfer whose fromService has a fetched consent and whose toService has none
        // yields a consent under the new name with the old status; for example transfer a to b
        // with consent a true gives b true. Each is then swapped for the copy repository's service
        // of that name with the carried status, and names it does not offer are dropped.
        return services
            .fold(ArrayList<Consent>()) { result, transfer ->
                val oldService =
                    consents.list.firstOrNull { it.name == transfer.fromService }
                val newService =
                    consents.list.firstOrNull { it.name == transfer.toService }
                if (oldService != null && newService == null) {
                    result.add(Consent(transfer.toService, oldService.status))
                }
                result
            }
            .mapNotNullTo(ArrayList()) { consent ->
                consentCopyRepository
                    .services
                    .firstOrNull { it.name == consent.name }
                    ?.copy(status = consent.status)
            }
    }

    companion object {
        // True when some known services have no declared consent and all of them are offered by the copy repository.
        fun hasAllConsents(
            userConsent: UserConsent,
            services: Set<String>,
            consents: List<Consent>,
        ): Boolean = run {
            val declaredServices = consents.map { it.name }.toSet()
            val availableServices = userConsent
                .consentCopyRepository
                .services
                .map { it.name }
                .toSet()
            // Example: known {x, y}, declared {x}, offered {y, z} leaves unregistered {y}, which
            // is offered, so the result is true; with nothing offered and nothing declared the
            // result is false.
            if (availableServices.isEmpty() || declaredServices.isNotEmpty()) {
                val unregisteredServices = services
                    .toMutableSet()
                    .apply { removeAll(declaredServices) }
                unregisteredServices.isNotEmpty() && availableServices.containsAll(unregisteredServices)
            } else {
                // Reached when services are offered but no consents were declared.
                true
            }
        }

        fun openConsentPreferences(userConsent: UserConsent, activity: FragmentActivity) =
            run {
                // Request code 999 marks the result the activity gets back from the preferences
                // screen.
                activity.startActivityForResult(
                    Intent(activity, ConsentPreferencesActivity::class.java),
                    999,
                )
            }
    }
}
