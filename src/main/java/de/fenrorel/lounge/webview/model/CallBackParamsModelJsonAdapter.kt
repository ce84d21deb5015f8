/*
 * Reads and writes CallBackParamsModel as a JSON object with callbackUrl and requiredAcr, using
 * the same mask scheme as the checkout adapter: each known key clears a bit, unknown keys are
 * skipped, and absent keys are left to the constructor's defaults.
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
 * class CallBackParamsModel(
 *   val callbackUrl: String? = null,
 *   val requiredAcr: String? = null
 * )
 * ```
 */
class CallBackParamsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CallBackParamsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("callbackUrl", "requiredAcr")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "callbackUrl"
    )

    @Volatile
    private var constructorCache: Constructor<CallBackParamsModel>? = null

    override fun fromJson(reader: JsonReader): CallBackParamsModel {
        reader.beginObject()

        var callbackUrl: String? = null
        var requiredAcr: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null is accepted here, unlike the boolean null check in the checkout
                    // adapter, and the bit is still cleared.
                    callbackUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    requiredAcr = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared: both keys were seen, so the plain constructor is
        // enough.
        if (mask == -4) {
            return CallBackParamsModel(
                callbackUrl = callbackUrl,
                requiredAcr = requiredAcr
            )
        }

        // The reflective lookup runs only when a key was missing, and the result is then cached
        // for later calls.
        val constructor = constructorCache ?: CallBackParamsModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }

        // Example: a body with only callbackUrl leaves mask at -2, so requiredAcr's bit 1 stays
        // set and its default null is used.
        return constructor.newInstance(
            callbackUrl,
            requiredAcr,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CallBackParamsModel?) {
        // Null is refused here; toJson always emits both keys and passes null field values on to
        // stringAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value.callbackUrl)
        writer.name("requiredAcr")
        stringAdapter.toJson(writer, value.requiredAcr)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallBackParamsModel)"
}
