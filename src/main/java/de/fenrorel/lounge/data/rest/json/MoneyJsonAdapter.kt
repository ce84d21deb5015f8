/*
 * Reads and writes Money as a JSON object with the keys amount and currency. Both fields are
 * nullable, so fromJson never fails for a missing or null key; it just leaves that field null.
 * Unknown keys are skipped.
 */
package de.fenrorel.lounge.data.rest.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class MoneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Money>() {
    private val options: Options = Options.of("amount", "currency")

    /**
     * Looked up from the shared Moshi instance, so how BigDecimal values are parsed depends on
     * what that instance provides.
     */
    private val amountAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "amount",
        )

    private val currencyAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Money)"

    override fun fromJson(reader: JsonReader): Money {
        var amount: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"amount": null, "currency": "EUR"} yields Money(null, "EUR"); a later
                // duplicate key overwrites an earlier one.
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> currency = currencyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Money(
            amount = amount,
            currency = currency,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Money?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // A null amount or currency still goes through name(); whether the pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
