/*
 * Reads and writes ConfigoAbTestsConfig as a JSON object with the keys configo_ab_tests_enabled
 * and configo_aa_test_id. fromJson records in a bit mask which keys were present; if both were, it
 * calls the primary constructor, otherwise the class's synthetic defaults constructor so absent
 * fields take their Kotlin defaults. That constructor is found by reflection and cached. toJson
 * writes both keys, including a null id.
 */
package de.fenrorel.lounge.abtesting.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConfigoAbTestsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigoAbTestsConfig>() {
    /**
     * selectName returns the index in this list: 0 for the flag, 1 for the id, -1 for anything
     * else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("configo_ab_tests_enabled", "configo_aa_test_id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isAbTestsThroughConfigoEnabled")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "aaTestExperimentProjectId")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ConfigoAbTestsConfig>? =
        null

    override fun fromJson(reader: JsonReader): ConfigoAbTestsConfig {
        var isAbTestsThroughConfigoEnabled: Boolean? = false
        var aaTestExperimentProjectId: String? = null
        // All bits start set and each key read clears its bit (bit 0 flag, bit 1 id); a bit still
        // set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAbTestsThroughConfigoEnabled = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the flag is rejected rather than replaced by the
                    // default.
                    if (isAbTestsThroughConfigoEnabled == null) {
                        throw Util.unexpectedNull("isAbTestsThroughConfigoEnabled"
                            , "configo_ab_tests_enabled", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    aaTestExperimentProjectId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is every bit set except bits 0 and 1, meaning both keys were seen. Example: only the
        // id present gives -1 and ~2 = -3, so the reflective path runs and the flag defaults to
        // false.
        if (mask0 == -4) {
            return ConfigoAbTestsConfig(
                aaTestExperimentProjectId = aaTestExperimentProjectId,
                isAbTestsThroughConfigoEnabled = isAbTestsThroughConfigoEnabled!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor
                ?:ConfigoAbTestsConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // Arguments follow the synthetic constructor's order: field values, the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                isAbTestsThroughConfigoEnabled,
                aaTestExperimentProjectId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigoAbTestsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configo_ab_tests_enabled")
        booleanAdapter.toJson(writer, value_.isAbTestsThroughConfigoEnabled)
        writer.name("configo_aa_test_id")
        stringAdapter.toJson(writer, value_.aaTestExperimentProjectId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ConfigoAbTestsConfig")
            append(')') }
}
