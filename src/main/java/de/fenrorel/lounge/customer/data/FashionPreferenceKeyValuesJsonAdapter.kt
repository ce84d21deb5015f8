package de.fenrorel.lounge.customer.data

import com.squareup.moshi.Moshi as G_2
import y8.L_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

class FashionPreferenceKeyValuesJsonAdapter(moshi: G_2) :
    o_2<FashionPreferenceKeyValues>() {

    private val options: s_2 = s_2.a("key", "value")

    private val stringAdapter: o_2<String> =
        moshi.c(String::class.java, emptySet(), "key")

    private val listOfStringAdapter: o_2<List<String>> = moshi.c(
        L_2.f(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "value"
    )

    override fun fromJson(reader: t_2): FashionPreferenceKeyValues {

        var key: String? = null
        var value: List<String>? = null

        reader.g()
        while (reader.p()) {
            when (reader.p0(options)) {
                // Both names are required. A JSON null throws as soon as it is read, while a
                // missing name throws only after the whole object has been consumed.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw A8.f_2.l("key", "key", reader)
                // An empty list is accepted; only null or absence fails.
                1 -> value = listOfStringAdapter.fromJson(reader)
                    ?: throw A8.f_2.l("value__", "value", reader)
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.k()
        return FashionPreferenceKeyValues(
            key = key ?: throw A8.f_2.f("key", "key", reader),
            value = value ?: throw A8.f_2.f("value__", "value", reader)
        )
    }

    override fun toJson(writer: z_2, value: FashionPreferenceKeyValues?) {

        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.g()
        writer.r("key")
        stringAdapter.toJson(writer, value.key)
        writer.r("value")
        listOfStringAdapter.toJson(writer, value.value)
        writer.l()
    }

    /**
     * 48 is the exact result length: 21 prefix characters, 26 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("FashionPreferenceKeyValues")
        append(')')
    }
}
