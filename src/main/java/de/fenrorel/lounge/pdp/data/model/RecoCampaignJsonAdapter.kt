/*
 * Converts between JSON objects and RecoCampaign with Moshi, handing each of the six properties to
 * an adapter obtained from the Moshi instance passed in. fromJson matches keys against options,
 * stores each value and clears one mask bit per property read. When all six were seen it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached in constructorRef. toJson writes the six keys in a fixed order, whichever
 * of them were present when the object was read.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.solnomex.data.model.CampaignDiscountResponse
import de.fenrorel.lounge.solnomex.data.model.DeliveryPromiseResponse
import java.lang.reflect.Constructor

class RecoCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<RecoCampaign>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 5 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "name", "images", "discount", "ends_at", "delivery_promise")
    /**
     * One String adapter serves campaign_id, name and ends_at, since all three are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignId")
    private val nullableRecoCampaignImagesAdapter: JsonAdapter<RecoCampaignImages?> = moshi.adapter(RecoCampaignImages::class.java, emptySet(), "images")
    private val nullableCampaignDiscountResponseAdapter: JsonAdapter<CampaignDiscountResponse?> = moshi.adapter(CampaignDiscountResponse::class.java, emptySet(), "discount")
    private val nullableDeliveryPromiseResponseAdapter: JsonAdapter<DeliveryPromiseResponse?> = moshi.adapter(DeliveryPromiseResponse::class.java, emptySet(), "deliveryPromise")
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(RecoCampaign)") }
    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing may
     * both look it up, which only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecoCampaign>? = null
    override fun fromJson(reader: JsonReader): RecoCampaign {
        reader.beginObject()
        // Starts with every bit set; bit k is cleared when the property at options index k is
        // read, so bits still set mark properties whose Kotlin default applies.
        var i = -1
        var campaignId: String? = null
        var name: String? = null
        var images: RecoCampaignImages? = null
        var discount: CampaignDiscountResponse? = null
        var endTime: String? = null
        var deliveryPromise: DeliveryPromiseResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value was an explicit null, so a null
                    // in JSON overrides any default.
                    i = i and 1.inv()
                    continue
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                    continue
                }
                2 -> {
                    images = nullableRecoCampaignImagesAdapter.fromJson(reader)
                    i = i and 4.inv()
                    continue
                }
                3 -> {
                    discount = nullableCampaignDiscountResponseAdapter.fromJson(reader)
                    i = i and 8.inv()
                    continue
                }
                4 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    i = i and 16.inv()
                    continue
                }
                5 -> {
                    deliveryPromise = nullableDeliveryPromiseResponseAdapter.fromJson(reader)
                    i = i and 32.inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was seen. Example: only
        // campaign_id and name present gives -1 and ~1 and ~2 = -4, so the reflective path runs.
        return if (i == -64) {
            RecoCampaign(campaignId, name, images, discount, endTime, deliveryPromise)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the synthetic constructor: the six properties, then
                // the int mask, then the DefaultConstructorMarker.
                constructorRef = (RecoCampaign::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    RecoCampaignImages::class.java,
                    CampaignDiscountResponse::class.java,
                    String::class.java,
                    DeliveryPromiseResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter; i tells the constructor which
            // arguments to replace with their defaults.
            val args = arrayOf(
                campaignId, name, images, discount, endTime, deliveryPromise, i, null
            )
            constructorRef.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecoCampaign?) {
        // A null RecoCampaign is rejected here; the adapter must be wrapped with nullSafe() when
        // null has to be written.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nullable properties go through the nullable adapters; with Moshi's default writer
        // settings a null value drops its key from the output.
        writer.name("campaign_id")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("images")
        nullableRecoCampaignImagesAdapter.toJson(writer, value_.images)
        writer.name("discount")
        nullableCampaignDiscountResponseAdapter.toJson(writer, value_.discount)
        writer.name("ends_at")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("delivery_promise")
        nullableDeliveryPromiseResponseAdapter.toJson(writer, value_.deliveryPromise)
        writer.endObject()
    }
}
