/*
 * Wraps Google Tag Manager for the app. initialize stores the analytics client id and loads a
 * container. The two push methods send data to the tag manager's data layer through a lazily
 * fetched instance.
 */
package de.fenrorel.lounge

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.tagmanager.TagManager

import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.tracking.gtm.ContainerHolderSingleton

import java.util.concurrent.TimeUnit

class GoogleTagManager(
    private val context: Context,
    private val appPreferences: AppPreferences
) {

    private val tagManager: TagManager by lazy { TagManager.getInstance(context) }

    fun initialize() {
        // The client id is read from the new tracker's "&cid" field and stored in app preferences.
        val tracker = GoogleAnalytics.getInstance(context).newTracker(null as String?)
        appPreferences.googleAnalyticsClientId = tracker.get("&cid")
        val tagManager = TagManager.getInstance(context)
        tagManager.setVerboseLoggingEnabled(false)
        // Loads the container by id from resources, preferring a non-default copy over the bundled
        // raw container.
        val pending = tagManager.loadContainerPreferNonDefault(
            context.getString(de.fenrorel.lounge.core.R.string.gtm_container_id),
            de.fenrorel.lounge.core.R.raw.gtm_container
        )

        // The callback is given a 2000 ms timeout; only a holder with a success status is stored
        // in ContainerHolderSingleton.
        pending.setResultCallback(
            { containerHolder ->
                val status = containerHolder.status
                if (status.isSuccess) {
                    containerHolder.container
                    ContainerHolderSingleton.setContainerHolder(containerHolder)
                }
            }, 2000, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Both push methods use the lazy tagManager, so the first call fetches the TagManager
     * instance.
     */
    fun pushEventToDataLayer(event: String?, dataLayerMap: Map<String, Any>) {
        tagManager.dataLayer.pushEvent(event, dataLayerMap)
    }

    fun pushToDataLayer(key: String, value: Any?) {
        tagManager.dataLayer.push(key, value)
    }
}
