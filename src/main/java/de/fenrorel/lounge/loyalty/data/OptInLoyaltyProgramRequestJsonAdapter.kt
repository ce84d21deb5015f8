/*
 * Moshi adapter that reads and writes the request as a JSON object with a single consent_status
 * key. fromJson uses a bit mask to record whether the key appeared. If it did, the adapter calls
 * the primary constructor directly. If not, it calls the synthetic defaults constructor, looked up
 * once by reflection and cached, so that Kotlin's GRANTED default applies.
 */
package de.fenrorel.lounge.loyalty.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptInLoyaltyProgramRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptInLoyaltyProgramRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consent_status")

    private val consentStatusAdapter: JsonAdapter<ConsentStatus> =
        moshi.adapter(ConsentStatus::class.java, emptySet(), "consentStatus")

    @Volatile
    private var constructorRef: Constructor<OptInLoyaltyProgramRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OptInLoyaltyProgramRequest)"

    override fun fromJson(reader: JsonReader): OptInLoyaltyProgramRequest {
        var consentStatus: ConsentStatus? = null
        // All bits set means every parameter is still missing; bit 0 stands for consentStatus, so
        // reading the key turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the key throws here instead of being treated as absent.
                    consentStatus = consentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consentStatus",
                        "consent_status",
                        reader,
                    )
                    // A cleared bit marks the parameter as present, so its default is not applied
                    mask0 = mask0 and -2
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            OptInLoyaltyProgramRequest(
                consentStatus = consentStatus as ConsentStatus,
            )
        } else {
            // The key was missing. The mask's set bit 0 tells the synthetic constructor to use the
            // default, so an empty object (mask -1) yields GRANTED.
            val localConstructor: Constructor<OptInLoyaltyProgramRequest> =
                this.constructorRef ?: OptInLoyaltyProgramRequest::class.java.getDeclaredConstructor(
                    ConsentStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // consentStatus is still null here and is ignored because its mask bit is set.
            localConstructor.newInstance(
                consentStatus,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OptInLoyaltyProgramRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent_status")
        consentStatusAdapter.toJson(writer, value.consentStatus)
        writer.endObject()
    }
}
