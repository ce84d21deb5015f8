/*
 * Converts PostMessageModel to and from a JSON object and delegates the nested params object to an
 * adapter for CallBackParamsModel obtained from moshi. fromJson clears one mask bit per known key
 * and skips the rest. With both keys present it uses the plain constructor; otherwise it uses the
 * cached default-argument constructor.
 */
package de.fenrorel.lounge.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @Keep
 * @JsonClass(generateAdapter = true)
 * class PostMessageModel(
 *   val message: String? = null,
 *   val params: CallBackParamsModel? = null
 * )
 * ```
 */
class PostMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    /**
     * Resolved once at construction, so nested parsing reuses whatever adapter moshi supplies for
     * CallBackParamsModel.
     */
    private val callBackParamsModelAdapter: JsonAdapter<CallBackParamsModel> = moshi.adapter(
        CallBackParamsModel::class.java,
        emptySet(),
        "params"
    )

    @Volatile
    private var constructorCache: Constructor<PostMessageModel>? = null

    override fun fromJson(reader: JsonReader): PostMessageModel {
        reader.beginObject()

        var message: String? = null
        var params: CallBackParamsModel? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // The delegate reads the whole nested value before the loop moves on to the
                    // next name.
                    params = callBackParamsModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means both bits were cleared, so message and params were both present, even if either
        // one was null.
        if (mask == -4) {
            return PostMessageModel(
                message = message,
                params = params
            )
        }

        val constructor = constructorCache ?: PostMessageModel::class.java.getDeclaredConstructor(
            String::class.java,
            CallBackParamsModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }

        // Example: {"message":"x"} leaves mask at -2, so params keeps bit 1 set and gets its
        // default null; the final null fills the marker parameter.
        return constructor.newInstance(
            message,
            params,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PostMessageModel?) {
        // Both keys are always written, and a null params is handed to the delegate as it is.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("params")
        callBackParamsModelAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostMessageModel)"
}
