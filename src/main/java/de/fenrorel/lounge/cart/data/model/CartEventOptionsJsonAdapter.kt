package de.fenrorel.lounge.cart.data.model

import y8.G_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

class CartEventOptionsJsonAdapter(moshi: G_2) : o_2<CartEventOptions>() {
    /**
     * Order fixes the indices the when branches use: 0 shortenDelivery, 1 appendBrandname, 2
     * deliveryPromiseType.
     */
    private val options: s_2 = s_2.a("shortenDelivery", "appendBrandname", "deliveryPromiseType")

    /**
     * Boxed Boolean type, so the value can be null rather than false.
     */
    private val nullableBooleanAdapter: o_2<Boolean> = moshi.c(Boolean::class.javaObjectType, emptySet(), "isShortenDelivery")

    private val nullableStringAdapter: o_2<String> = moshi.c(String::class.java, emptySet(), "deliveryPromiseType")

    override fun fromJson(reader: t_2): CartEventOptions {
        var isShortenDelivery: Boolean? = null
        var appendBrandName: Boolean? = null
        var deliveryPromiseType: String? = null
        reader.g()
        while (reader.p()) {
            when (reader.p0(options)) {
                0 -> isShortenDelivery = nullableBooleanAdapter.fromJson(reader)
                1 -> appendBrandName = nullableBooleanAdapter.fromJson(reader)
                2 -> deliveryPromiseType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.k()
        // Absent keys stay null, matching the constructor defaults.
        return CartEventOptions(
            isShortenDelivery = isShortenDelivery,
            appendBrandName = appendBrandName,
            deliveryPromiseType = deliveryPromiseType
        )
    }

    override fun toJson(writer: z_2, value_: CartEventOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.r("shortenDelivery")
        nullableBooleanAdapter.toJson(writer, value_.isShortenDelivery)
        writer.r("appendBrandname")
        nullableBooleanAdapter.toJson(writer, value_.appendBrandName)
        writer.r("deliveryPromiseType")
        nullableStringAdapter.toJson(writer, value_.deliveryPromiseType)
        writer.l()
    }

    override fun toString(): String {
        // Capacity 38 fits the text exactly: 21 for "GeneratedJsonAdapter(", 16 for the class
        // name, 1 for ")".
        return buildString(38) { append("GeneratedJsonAdapter(").append("CartEventOptions").append(')') }
    }
}
