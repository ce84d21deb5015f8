package de.fenrorel.lounge.cart.data.model

import A8.f_2
import y8.G_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

class AddToCartRequestParamsJsonAdapter(moshi: G_2) : o_2<AddToCartRequestParams>() {
    /**
     * Order fixes the indices the when branches use: 0 simpleSku through 5 recoTrackingString.
     */
    private val options: s_2 = s_2.a("simpleSku", "configSku", "campaignIdentifier", "quantity", "ignoreExceptionCodes", "recoTrackingString")

    private val nullableStringAdapter: o_2<String> = moshi.c(String::class.java, emptySet(), "simpleSku")

    private val intAdapter: o_2<Int> = moshi.c(Int::class.java, emptySet(), "quantity")

    private val nullableIntArrayAdapter: o_2<IntArray> = moshi.c(IntArray::class.java, emptySet(), "ignoreExceptionCodes")

    override fun fromJson(reader: t_2): AddToCartRequestParams {
        var simpleSku: String? = null
        var configSku: String? = null
        var campaignIdentifier: String? = null
        // Nullable so an absent key can be told apart and defaulted below.
        var quantity: Int? = null
        var ignoreExceptionCodes: IntArray? = null
        var recoTrackingParam: String? = null
        reader.g()
        while (reader.p()) {
            when (reader.p0(options)) {
                0 -> simpleSku = nullableStringAdapter.fromJson(reader)
                1 -> configSku = nullableStringAdapter.fromJson(reader)
                2 -> campaignIdentifier = nullableStringAdapter.fromJson(reader)
                // A JSON null for quantity raises an error; only an absent key falls back to 1.
                3 -> quantity = intAdapter.fromJson(reader) ?: throw f_2.l("quantity", "quantity", reader)
                4 -> ignoreExceptionCodes = nullableIntArrayAdapter.fromJson(reader)
                5 -> recoTrackingParam = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.k()
        return AddToCartRequestParams(
            simpleSku = simpleSku,
            configSku = configSku,
            campaignIdentifier = campaignIdentifier,
            quantity = quantity ?: 1,
            ignoreExceptionCodes = ignoreExceptionCodes,
            recoTrackingParam = recoTrackingParam
        )
    }

    /**
     * Writes all seven names in fixed order, with quantity always present.
     */
    override fun toJson(writer: z_2, value_: AddToCartRequestParams?) {
        if (value_ == null) {
            // A null top-level value is rejected; to write one, wrap the adapter as the message
            // says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.r("simpleSku")
        nullableStringAdapter.toJson(writer, value_.simpleSku)
        writer.r("configSku")
        nullableStringAdapter.toJson(writer, value_.configSku)
        writer.r("campaignIdentifier")
        nullableStringAdapter.toJson(writer, value_.campaignIdentifier)
        writer.r("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.r("ignoreExceptionCodes")
        nullableIntArrayAdapter.toJson(writer, value_.ignoreExceptionCodes)
        writer.r("recoTrackingString")
        nullableStringAdapter.toJson(writer, value_.recoTrackingParam)
        writer.r("hiddenEventSecret")
        nullableStringAdapter.toJson(writer, value_.hiddenEventSecret)
        writer.l()
    }

    override fun toString(): String {
        // Capacity 44 fits the text exactly: 21 for "GeneratedJsonAdapter(", 22 for the class
        // name, 1 for ")".
        return buildString(44) { append("GeneratedJsonAdapter(").append("AddToCartRequestParams").append(')') }
    }
}
