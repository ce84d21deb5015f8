package braze

import app.json4.JsonConverter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads the "extra" field of a Braze push payload, a JSON object of strings: the app's Moshi and
 * the Map<String, String> type it is parsed as.
 */
class BrazeExtraParser(val moshiProvider: JsonConverter) {
    val type: Type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
}
