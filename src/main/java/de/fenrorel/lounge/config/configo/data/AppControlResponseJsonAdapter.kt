/*
 * Converts AppControlResponse to and from JSON with Moshi. fromJson reads the object key by key
 * through the options table and records which of the six keys appeared in a bit mask. When every
 * key was present it calls the primary constructor; otherwise it calls the Kotlin synthetic
 * default constructor, which takes the mask and fills in defaults. That constructor is looked up
 * by reflection once and cached in constructorRef. toJson writes all six keys in a fixed order and
 * rejects a null value.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

internal class AppControlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppControlResponse>() {

    /**
     * The index of each name here is what selectName returns, so the order must match the branches
     * in fromJson: 0 for supported through 5 for ttl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "supported",
        "supported_os",
        "maintenance",
        "shutdown",
        "ab_testing_enabled",
        "ttl",
    )

    /**
     * One adapter serves all five Boolean keys, and a JSON null yields null rather than the
     * constructor default.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSupported",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "ttl",
    )

    @Volatile
    private var constructorRef: Constructor<AppControlResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(AppControlResponse)")
    }

    override fun fromJson(reader: JsonReader): AppControlResponse {
        reader.beginObject()
        // Each bit still set marks a property that was absent in the JSON.
        var mask0 = -1
        var isSupported: Boolean? = null
        var isOsSupported: Boolean? = null
        var isUnderMaintenance: Boolean? = null
        var isShutdown: Boolean? = null
        var isOctopusEnabled: Boolean? = null
        var ttl: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null clears the bit too, so a supported key set to null gives
                    // null, not true.
                    isSupported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isOsSupported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isUnderMaintenance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isShutdown = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isOctopusEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ttl = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Six seen keys clear the low six bits of -1, leaving -64, so this path runs only when
        // every key was present; if only ttl was absent, the mask is -32 and the reflective path
        // below is taken.
        if (mask0 == -64) {
            return AppControlResponse(
                isSupported,
                isOsSupported,
                isUnderMaintenance,
                isShutdown,
                isOctopusEnabled,
                ttl,
            )
        }
        // Missing properties are filled in by the synthetic constructor with default values.
        val localConstructor: Constructor<AppControlResponse> = this.constructorRef
            ?: AppControlResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Bits still set in mask0 tell the
        // constructor which arguments to replace with their defaults, so an absent ttl gives null
        // and an absent supported gives true.
        return localConstructor.newInstance(
            isSupported,
            isOsSupported,
            isUnderMaintenance,
            isShutdown,
            isOctopusEnabled,
            ttl,
            mask0,
            null,
        )
    }

    /**
     * Keys are written in the same order as options, so a round trip keeps the JSON names declared
     * on AppControlResponse.
     */
    override fun toJson(writer: JsonWriter, value_: AppControlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supported")
        nullableBooleanAdapter.toJson(writer, value_.isSupported)
        writer.name("supported_os")
        nullableBooleanAdapter.toJson(writer, value_.isOsSupported)
        writer.name("maintenance")
        nullableBooleanAdapter.toJson(writer, value_.isUnderMaintenance)
        writer.name("shutdown")
        nullableBooleanAdapter.toJson(writer, value_.isShutdown)
        writer.name("ab_testing_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isOctopusEnabled)
        writer.name("ttl")
        nullableLongAdapter.toJson(writer, value_.ttl)
        writer.endObject()
    }
}
