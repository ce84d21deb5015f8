/*
 * Keeps a set of keys, each stamped with the millisecond time it was added, as a JSON object in
 * AppPreferences that is parsed again on every read. A new single key is written once and then
 * sent to the customer API in the background. A background cleanup drops keys older than 30 whole
 * days and keys dated in the future. The add path and the cleanup both lock this instance, so
 * their read-modify-write steps do not interleave.
 */
package de.fenrorel.lounge.ui.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import dagger.Lazy

import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.rest.CustomerApi
import de.fenrorel.lounge.entity.data.CustomerDataParams
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Date

class HiddenCampaignUtil(private val appPreferences: AppPreferences,
                         moshi: Moshi,
                         private val customerApi: Lazy<CustomerApi>,
                         private val rxUtilProvider: RxUtilProvider) {

    /**
     * The boxed Long type matches the nullable-object values Moshi produces for the map.
     */
    private val adapter = moshi.adapter<Map<String, Long>>(
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Long::class.javaObjectType))

    /**
     * Batch keys get the current time but are never sent to the customer API, unlike the
     * single-key path. Empty strings are skipped, and a null array does nothing.
     */
    fun appendHiddenSecretKeys(keys: Array<String>?) {
        keys
                ?.filter { it.isNotEmpty() }
                ?.forEach { addKeyToInternalList(it, Date().time) }
    }

    fun appendHiddenSecretKey(newKey: String?) {
        if (newKey == null) {
            return
        }
        val keyAdded = addKeyToInternalList(newKey, Date().time)
        // Only a key that was not stored yet triggers the API call, so a repeated key is sent
        // once.
        if (keyAdded) {
            updateCustomerData(newKey)
        }
    }

    /**
     * The result is ignored and failures are only logged.
     */
    fun updateCustomerData(newKey: String) {
        customerApi.get().updateCustomerData(CustomerDataParams(newKey))
                .subscribeOn(rxUtilProvider.networkScheduler)
                .subscribe({}) { ErrorLogger.logError(it) }
    }

    @Synchronized
    fun addKeyToInternalList(newKey: String, keyCreationDate: Long): Boolean {
        val keyMap = getKeyMap()
        try {
            // An existing key keeps its original timestamp, so adding it again does not extend its
            // lifetime.
            if (keyMap.containsKey(newKey).not()) {
                keyMap[newKey] = keyCreationDate
                appPreferences.setHiddenCampaignKeys(adapter.toJson(keyMap))
                return true
            }
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        }

        return false
    }

    fun getKeyMap(): MutableMap<String, Long> =
            appPreferences.hiddenCampaignKey
                    ?.let {
                        try {
                            // Malformed JSON and a JSON null both end in an empty map, so the next
                            // write replaces the stored text.
                            adapter.fromJson(it)?.toMutableMap()
                        } catch (e: Exception) {
                            null
                        }
                    } ?: mutableMapOf()

    fun getFormattedKeys(): String? {
        try {
            // Joins the keys with commas, e.g. keys a and b give "a,b". The regex then strips a
            // leading [ or a trailing ] if present.
            return getKeyMap().keys.joinToString(",").replace("(^\\[|\\]$)".toRegex(), "")
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        }

        return null
    }

    fun removedAllExpiredKeys() {
        // Filters and writes on the IO scheduler under the same lock as addKeyToInternalList, so a
        // key added meanwhile is not lost.
        Completable.fromCallable { synchronized(this@HiddenCampaignUtil) { appPreferences.setHiddenCampaignKeys(removeInvalidKeys()) } }
                .subscribeOn(Schedulers.io())
                .subscribe({}) { ErrorLogger.logError(it) }
    }

    fun removeInvalidKeys(): String {
        val keyMap = getKeyMap()
        val resultMap = mutableMapOf<String, Long>()
        keyMap.forEach { (key, value) ->
            if (isKeyValid(value)) {
                resultMap[key] = value
            }
        }
        return adapter.toJson(resultMap)
    }

    fun isKeyValid(keyCreationDate: Long): Boolean {
        val currentDateInMillis = Date().time
        val keyCreationDateInMillis = keyCreationDate

        if (currentDateInMillis < keyCreationDateInMillis) {
            return false
        }

        val creationDateInMillisDiff = currentDateInMillis - keyCreationDateInMillis
        // Integer division counts whole days: 30 days and 23 hours gives 30 and stays valid, while
        // 31 days gives 31 and is dropped.
        val dayDiff = (creationDateInMillisDiff / (1000 * 60 * 60 * 24)).toInt()

        return dayDiff <= 30
    }

    companion object
}
