package de.fenrorel.lounge.customer.data

import com.squareup.moshi.Moshi as G_2
import y8.L_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

class FashionPreferencesJsonAdapter(moshi: G_2) : o_2<FashionPreferences>() {

    private val options: s_2 = s_2.a("preferences")

    private val listOfFashionPreferenceKeyValuesAdapter: o_2<List<FashionPreferenceKeyValues>> =
        moshi.c(
            L_2.f(
                List::class.java,
                FashionPreferenceKeyValues::class.java
            ),
            emptySet(),
            "preferences"
        )

    /**
     * Declared nullable, yet every path either returns an instance or throws.
     */
    override fun fromJson(reader: t_2): FashionPreferences? {

        var preferences: List<FashionPreferenceKeyValues>? = null
        reader.g()
        while (reader.p()) {
            when (reader.p0(options)) {
                // preferences is required: null or absence throws, while an empty list is
                // accepted.
                0 -> preferences = listOfFashionPreferenceKeyValuesAdapter.fromJson(reader)
                    ?: throw A8.f_2.l("preferences", "preferences", reader)
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.k()
        return FashionPreferences(
            preferences = preferences
                ?: throw A8.f_2.f("preferences", "preferences", reader)
        )
    }

    override fun toJson(writer: z_2, value: FashionPreferences?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.g()
        writer.r("preferences")
        listOfFashionPreferenceKeyValuesAdapter.toJson(writer, value.preferences)
        writer.l()
    }

    /**
     * 40 is the exact result length: 21 prefix characters, 18 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("FashionPreferences")
        append(')')
    }
}
