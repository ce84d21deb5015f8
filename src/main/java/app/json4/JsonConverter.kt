/*
 * Wraps Moshi so a class can be read from a buffered source, or a value of a given type written as
 * a JSON string.
 */
package app.json4

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okio.BufferedSource

class JsonConverter(val moshi: Moshi) {

    fun <T> fromJson2(clazz: Class<T>, source: BufferedSource): T? {
        return moshi.adapter(clazz).fromJson(source)
    }

    fun <T> toJson2(type: Type, value: T): String =
        moshi.adapter<T>(type).toJson(value)

}
