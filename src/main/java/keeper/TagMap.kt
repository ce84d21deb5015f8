/*
 * Collects boolean, string and int values under string keys in one ConcurrentHashMap shared by all
 * put calls.
 */
package keeper

import monitoring.ColorSpaceImpl
import java.util.concurrent.ConcurrentHashMap

class TagMap(variant: Int) : ColorSpaceImpl {
    val map : ConcurrentHashMap<String, Any?> = when (variant) {
        1 -> ConcurrentHashMap()
        else -> ConcurrentHashMap()
    }

    override fun putBoolean(key: String, value: Boolean) {
        map.put(key, value)
    }

    override fun putString(tag: String, value: String) {
        map.put(tag, value)
    }

    /**
     * ConcurrentHashMap rejects null values, so a null int clears the key instead of being stored.
     */
    override fun putInt(key: String, value: Int?) {
        if (value == null) map.remove(key) else map.put(key, value)
    }
}
