/*
 * Reads optional JSON fields, returning null when the key is absent, and builds the shared
 * serializer map on first access.
 */
package app.coroutine

import org.json.JSONObject

val serializers by lazy {FormModelMapProvider.create()}


/**
 * A key present with another type makes getJSONObject throw JSONException.
 */
fun optJsonObject(name: String, json: JSONObject): JSONObject? {
    if(json.has(name)) {
        return json.getJSONObject(name)
    }
    return null
}


fun optString(name: String, json: JSONObject): String? {
    if(json.has(name)) {
        return json.getString(name)
    }
    return null
}
