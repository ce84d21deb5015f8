/*
 * Converts OrderBundlingResponse to and from JSON while keeping the Kotlin default values of its
 * two properties. fromJson records in a bit mask which keys were present. When both were present,
 * it calls the normal constructor. Otherwise it calls the defaults-applying constructor, which it
 * finds by reflection and caches in constructorRef. An explicit JSON null for either key is
 * rejected.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils
import java.lang.reflect.Constructor

class OrderBundlingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBundlingResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "active_for")

    private val orderBundlingStatusResponseAdapter: JsonAdapter<OrderBundlingStatusResponse> =
        moshi.adapter(
            OrderBundlingStatusResponse::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "remainingMinutes")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderBundlingResponse>? = null

    override fun toString(): String {
        return HashUtils.newBuilderWith(43,
            "GeneratedJsonAdapter(" + "OrderBundlingResponse" + ')')
    }

    override fun fromJson(reader: JsonReader): OrderBundlingResponse {
        // Each set bit marks a property still missing: bit 0 for status, bit 1 for active_for. For
        // example, with both keys read, -1 and ~1 and ~2 gives -4.
        var mask0 = -1
        reader.beginObject()
        var status: OrderBundlingStatusResponse? = null
        var remainingMinutes: Int? = 0
        while (reader.hasNext()) {
			val index = reader.selectName(options)
			if (index == -1) {
				reader.skipName()
				reader.skipValue()
				continue
			}
			when (index) {
				0 -> {
					status = orderBundlingStatusResponseAdapter.fromJson(reader)
					if (status == null) throw Util.unexpectedNull("status", "status", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					remainingMinutes = intAdapter.fromJson(reader)
					if (remainingMinutes == null) throw Util.unexpectedNull("remainingMinutes",
							"active_for",
							reader)
					mask0 = mask0 and 2.inv()
				}
			}
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so every key was present and no default is
        // needed.
        return if (mask0 == -4) {
            OrderBundlingResponse(
                status = status as OrderBundlingStatusResponse,
                remainingMinutes = remainingMinutes!!
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<OrderBundlingResponse> = this.constructorRef
                ?: OrderBundlingResponse::class.java.getDeclaredConstructor(
					OrderBundlingStatusResponse::class.java,
					Int::class.java,
					Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it
					}
            // The mask tells the constructor which arguments to replace with their defaults. For
            // example, with only active_for present the mask is -3, so status takes INACTIVE.
            localConstructor.newInstance(status,
				remainingMinutes,























				mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderBundlingResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        orderBundlingStatusResponseAdapter.toJson(writer, value.status)
        writer.name("active_for")
        intAdapter.toJson(writer, value.remainingMinutes)
        writer.endObject()
    }
}
