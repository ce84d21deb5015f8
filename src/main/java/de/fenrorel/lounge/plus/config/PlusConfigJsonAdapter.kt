/*
 * Reads and writes PlusConfig as a JSON object by hand, in the shape of Moshi's generated
 * adapters. fromJson walks the object once, matching each key by index against a fixed options
 * table, storing the value in a local and clearing that field's bit in a mask. When every key was
 * seen, it calls the primary constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor with the mask, so missing fields take their declared defaults. toJson writes the
 * seven keys in declaration order.
 */
package de.fenrorel.lounge.plus.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlusConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PlusConfig>() {

    // Synthetic defaults constructor, looked up once when some fields are missing
    @Volatile
    private var constructorRef: Constructor<PlusConfig>? = null

    /**
     * The position of each name is the index selectName returns, so it must stay in step with the
     * branches in fromJson and with the bit each branch clears.
     */
    private val options = JsonReader.Options.of(
        "is_speedy_market",
        "early_access_plus_user_m2_enabled",
        "early_access_eligible_user_m2_enabled",
        "payment_selection_url_partial",
        "subscription_service_url_partial",
        "plus_exclusive_feature_enabled",
        "is_expired_basket_retrieval_enabled"
    )

    /**
     * One Boolean adapter serves all five flags; the property name passed in is used in error
     * messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSpeedyMarket")
    /**
     * Shared by both URL fields; its result is stored in nullable locals, so a JSON null is
     * accepted there without error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentSelectionUrlPartial")

    override fun fromJson(reader: JsonReader): PlusConfig {
        return reader.run {
            // Locals start at the declared defaults, so a field left unset carries the same value
            // whichever constructor runs.
            var isSpeedyMarket = false
            var isEarlyAccessEnabled = false
            var isEligibleEarlyAccessEnabled = false
            var paymentSelectionUrlPartial: String? = null
            var subscriptionServiceUrlPartial: String? = null
            var isPlusExclusiveFeatureEnabled = false
            var isExpiredBasketRetrievalEnabled = false
            // Cleared bits mark the properties that were present in the JSON
            var mask0 = -1

            beginObject()

            while (hasNext()) {
                // selectName returns the options index of a known key, or -1 for an unknown one.
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for a Boolean flag fails here rather than falling back to
                        // false.
                        isSpeedyMarket = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSpeedyMarket", "is_speedy_market", reader)
                        mask0 = mask0 and 0x1.inv()
                    }

                    1 -> {
                        isEarlyAccessEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isEarlyAccessEnabled",
                                "early_access_plus_user_m2_enabled",
                                reader
                            )
                        mask0 = mask0 and 0x2.inv()
                    }

                    2 -> {
                        isEligibleEarlyAccessEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isEligibleEarlyAccessEnabled",
                                "early_access_eligible_user_m2_enabled",
                                reader
                            )
                        mask0 = mask0 and 0x4.inv()
                    }

                    3 -> {
                        // An explicit null still clears bit 3, counting the key as present.
                        paymentSelectionUrlPartial = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x8.inv()
                    }

                    4 -> {
                        subscriptionServiceUrlPartial = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x10.inv()
                    }

                    5 -> {
                        isPlusExclusiveFeatureEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPlusExclusiveFeatureEnabled", "plus_exclusive_feature_enabled", reader)
                        mask0 = mask0 and 0x20.inv()
                    }

                    6 -> {
                        isExpiredBasketRetrievalEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isExpiredBasketRetrievalEnabled",
                                "is_expired_basket_retrieval_enabled",
                                reader
                            )
                        mask0 = mask0 and 0x40.inv()
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Starting from -1, clearing bits 0 to 6 leaves 0xFFFFFF80, which is -128, so this
            // branch runs only when all seven keys appeared. With just is_speedy_market present,
            // the mask is -2 and the else branch runs.
            if (mask0 == -128) {
                PlusConfig(
                    isSpeedyMarket = isSpeedyMarket,
                    isEarlyAccessEnabled = isEarlyAccessEnabled,
                    isEligibleEarlyAccessEnabled = isEligibleEarlyAccessEnabled,
                    paymentSelectionUrlPartial = paymentSelectionUrlPartial,
                    subscriptionServiceUrlPartial = subscriptionServiceUrlPartial,
                    isPlusExclusiveFeatureEnabled = isPlusExclusiveFeatureEnabled,
                    isExpiredBasketRetrievalEnabled = isExpiredBasketRetrievalEnabled,
                )
            } else {
                // Looked up on first use and cached. The signature is the seven property types, an
                // Int mask and the marker type that Kotlin uses for its default-argument
                // constructor.
                val localConstructor: Constructor<PlusConfig> = constructorRef
                    ?: PlusConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // Each field whose bit is still set in the mask takes its declared default; the
                // trailing null fills the marker parameter.
                localConstructor.newInstance(
                    isSpeedyMarket,
                    isEarlyAccessEnabled,
                    isEligibleEarlyAccessEnabled,
                    paymentSelectionUrlPartial,
                    subscriptionServiceUrlPartial,
                    isPlusExclusiveFeatureEnabled,
                    isExpiredBasketRetrievalEnabled,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PlusConfig?) {
        // A null value throws instead of writing JSON null; nullSafe() is the way to accept null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.apply {
            beginObject()
            name("is_speedy_market")
            booleanAdapter.toJson(writer, value.isSpeedyMarket)
            name("early_access_plus_user_m2_enabled")
            booleanAdapter.toJson(writer, value.isEarlyAccessEnabled)
            name("early_access_eligible_user_m2_enabled")
            booleanAdapter.toJson(writer, value.isEligibleEarlyAccessEnabled)
            name("payment_selection_url_partial")
            // A null URL fragment is passed on to the string adapter, so how it appears is left to
            // that adapter and the writer.
            stringAdapter.toJson(writer, value.paymentSelectionUrlPartial)
            name("subscription_service_url_partial")
            stringAdapter.toJson(writer, value.subscriptionServiceUrlPartial)
            name("plus_exclusive_feature_enabled")
            booleanAdapter.toJson(writer, value.isPlusExclusiveFeatureEnabled)
            name("is_expired_basket_retrieval_enabled")
            booleanAdapter.toJson(writer, value.isExpiredBasketRetrievalEnabled)
            endObject()
        }
    }

    /**
     * Names the adapter for debugging; 32 is only the builder's starting capacity.
     */
    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("PlusConfig")
        append(')')
    }
}
