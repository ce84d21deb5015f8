/*
 * Reads and writes NotificationConfig as a JSON object with two boolean names. fromJson clears one
 * bit of mask0 for each name it reads. If both names were read, it calls the primary constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor through reflection, so absent
 * names take the data class defaults. That constructor is looked up once and kept in
 * constructorRef, and toJson always writes both names.
 */
package de.fenrorel.lounge.notification.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class NotificationConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationConfig>() {
    /**
     * selectName returns the position in this list: 0 for demand_push_tokens_enabled, 1 for
     * notify_me_service_migration_enabled, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "demand_push_tokens_enabled",
        "notify_me_service_migration_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isPigeonTokenRegistrationEnabled")

    @Volatile
    private var constructorRef: Constructor<NotificationConfig>? = null

    override fun fromJson(reader: JsonReader): NotificationConfig? {
        var isPigeonTokenRegistrationEnabled: Boolean? = false
        var isNotifyMeMigrationEnabled: Boolean? = false
        // Starts with all bits set; bit 0 and bit 1 are cleared when the matching name is read, so
        // a bit still set means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isPigeonTokenRegistrationEnabled = booleanAdapter.fromJson(reader)
                    if (isPigeonTokenRegistrationEnabled == null) {
                        throw Util.unexpectedNull("isPigeonTokenRegistrationEnabled",
                            "demand_push_tokens_enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isNotifyMeMigrationEnabled = booleanAdapter.fromJson(reader)
                    if (isNotifyMeMigrationEnabled == null) {
                        throw Util.unexpectedNull("isNotifyMeMigrationEnabled",
                            "notify_me_service_migration_enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"demand_push_tokens_enabled": false} leaves mask0 at 0xfffffffe with bit 1
        // still set, so the reflective path below runs and isNotifyMeMigrationEnabled gets its
        // default false.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationConfig(
                isPigeonTokenRegistrationEnabled!!,
                isNotifyMeMigrationEnabled!!
            )
        }
        // The parameter types are the two booleans, the int mask and the DefaultConstructorMarker
        // class, matching Kotlin's default-argument constructor; null is passed for the marker.
        val localConstructor: Constructor<NotificationConfig> = this.constructorRef ?:
                NotificationConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            isPigeonTokenRegistrationEnabled,
            isNotifyMeMigrationEnabled,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("demand_push_tokens_enabled")
        booleanAdapter.toJson(writer, value_.isPigeonTokenRegistrationEnabled)
        writer.name("notify_me_service_migration_enabled")
        booleanAdapter.toJson(writer, value_.isNotifyMeMigrationEnabled)
        writer.endObject()
    }

    /**
     * Capacity 40 equals the length of the result: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationConfig").append(')')
    }
}
