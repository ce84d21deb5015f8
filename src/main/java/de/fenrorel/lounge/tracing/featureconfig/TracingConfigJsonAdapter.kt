/*
 * Moshi JSON adapter for TracingConfig. fromJson reads the three known string fields by name,
 * skips unknown keys, rejects explicit nulls and records in a bit mask which fields appeared. When
 * all three appear it calls the constructor directly. Otherwise it calls the default-arguments
 * constructor, looked up once by reflection and cached, so that missing fields get their declared
 * defaults. toJson writes all three fields and throws on a null value.
 */
package de.fenrorel.lounge.tracing.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TracingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TracingConfig>() {
    /**
     * The position of each name here is the index selectName returns, and it matches the when
     * branches 0 to 2.
     */
    val options: JsonReader.Options = JsonReader.Options.of("log_error_blocklist", "http_error_allowlist", "log_stack_trace_frame_blocklist")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "logErrorsBlocklist")
    /**
     * Volatile so that a constructor cached by one thread is visible to the others. A race only
     * repeats the reflective lookup.
     */
    @Volatile
    var constructorRef: Constructor<TracingConfig>? = null

    override fun fromJson(reader: JsonReader): TracingConfig {
        var logErrorsBlocklist: String? = null
        var httpErrorsAllowlist: String? = null
        var logStackTraceFrameBlocklist: String? = null
        // Starts with every bit set. Reading a field clears its own bit, so any bit still set
        // marks a field that needs its default.
        var invokeReturn = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    logErrorsBlocklist = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of falling back to the default
                    // value.
                    if (logErrorsBlocklist == null) {
                        throw Util.unexpectedNull("logErrorsBlocklist", "log_error_blocklist", reader)
                    }
                    invokeReturn = invokeReturn and 0b1.inv()
                }
                1 -> {
                    httpErrorsAllowlist = this.stringAdapter.fromJson(reader)
                    if (httpErrorsAllowlist == null) {
                        throw Util.unexpectedNull("httpErrorsAllowlist", "http_error_allowlist", reader)
                    }
                    invokeReturn = invokeReturn and 0b10.inv()
                }
                2 -> {
                    logStackTraceFrameBlocklist = this.stringAdapter.fromJson(reader)
                    if (logStackTraceFrameBlocklist == null) {
                        throw Util.unexpectedNull(
                            "logStackTraceFrameBlocklist",
                            "log_stack_trace_frame_blocklist",
                            reader
                        )
                    }
                    invokeReturn = invokeReturn and 0b100.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means the low three bits were all cleared, so every field was present. If
        // only the first two fields appear, the mask is 0xFFFFFFFC and the reflective path is
        // taken.
        if (invokeReturn == 0xFFFFFFF8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TracingConfig(
                logErrorsBlocklist = logErrorsBlocklist as String,
                httpErrorsAllowlist = httpErrorsAllowlist as String,
                logStackTraceFrameBlocklist = logStackTraceFrameBlocklist as String
            )
        }
        // Some properties are missing: the synthetic default-arguments constructor fills them in
        val constructorRef = this.constructorRef ?: TracingConfig::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // The mask tells the constructor which parameters should take their defaults. Absent
        // fields are passed as null, and the final null fills the marker parameter.
        return constructorRef.newInstance(logErrorsBlocklist, httpErrorsAllowlist, logStackTraceFrameBlocklist, invokeReturn, null)
    }

    override fun toJson(writer: JsonWriter, value: TracingConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_error_blocklist")
        this.stringAdapter.toJson(writer, value.logErrorsBlocklist)
        writer.name("http_error_allowlist")
        this.stringAdapter.toJson(writer, value.httpErrorsAllowlist)
        writer.name("log_stack_trace_frame_blocklist")
        this.stringAdapter.toJson(writer, value.logStackTraceFrameBlocklist)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(TracingConfig)") }
    }
}
