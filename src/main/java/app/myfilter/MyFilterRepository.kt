/*
 * Loads a gender's saved filter selection through a cache keyed per gender. It also keeps a
 * preferences flag telling whether any saved selection holds values.
 */
package app.myfilter

import app.cache.SourceCache
import com.google.android.gms.measurement.internal.C_2
import app.customer.CustomerProfileHolder
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.myfilter.data.MyFilterApi
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import preferences.MyFilterPreferences
import io.reactivex.Single

class MyFilterRepository(
    val api: MyFilterApi,
    val customerStorage: CustomerProfileStorageImpl,
    val session: CustomerProfileHolder,
    measurement: C_2,
    val cacheStore: SourceCache,
    val prefs: MyFilterPreferences,
) {
    fun loadMyFilter(gender: String): Single<Map<String, MyFilterSelectedValuesDataModel>> {
        val cacheKey = "myfilter_$gender"
        // The request is built on every call, before the cache is asked for the gender's source.
        val call = api.api.getSelectedValues(api.baseUrl + "/myfilter/gender/" + gender, FiltersTraceOp.GET_MY_FILTER)

        @Suppress("UNCHECKED_CAST")
        val source = cacheStore.getOrCreateSource(cacheKey, call, cacheStore.pending) as Single<Map<String, MyFilterSelectedValuesDataModel>>
        // Every emission, cached or fresh, refreshes the saved flag.
        return source.doOnSuccess { setIsMyFilterSaved(it) }
    }

    fun setIsMyFilterSaved(map: Map<String, MyFilterSelectedValuesDataModel>) {
        // An entry counts only if some non-null field is non-empty. An empty map, or entries whose
        // lists are all null or empty, store false.
        val isNotEmpty = map.any { entry ->
            val value = entry.value
            listOfNotNull(value.eu, value.us, value.special, value.waesche, value.bra).any { it.isNotEmpty() }
        }
        prefs.store.putBoolean("pref_is_myfilter_saved", isNotEmpty)
    }
}
