/*
 * Carries a versioned, typed message with a JSON payload and turns it into a JSON string.
 */
package app.message

import org.json.JSONObject

class JsonMessage(
    val version: Int,
    val type: String,
    val subtype: String,
    val done: Boolean,
    val data: JSONObject
) {

    /**
     * Builds a new JSONObject on each call and writes version under the key "v"; data is nested as
     * an object, not as a string.
     */
    fun toJson(): String {
        return JSONObject()
            .put("data", data)
            .put("subtype", subtype)
            .put("type", type)
            .put("done", done)
            .put("v", version)
            .toString()
    }
}
