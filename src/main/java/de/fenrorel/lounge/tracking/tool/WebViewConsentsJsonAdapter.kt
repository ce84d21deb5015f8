/*
 * Maps WebViewConsents to and from a JSON object with one "consents" array. The elements go
 * through a Moshi list adapter resolved from the same Moshi instance. Unknown keys are skipped. A
 * missing or null "consents" key makes fromJson throw, so an empty list has to be sent as [].
 */
package de.fenrorel.lounge.tracking.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WebViewConsentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewConsents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consents")

    /**
     * The parameterized List<WebViewConsent> type is needed because List::class alone erases the
     * element type, and Moshi could not then choose an adapter for the elements.
     */
    private val consentsAdapter: JsonAdapter<List<WebViewConsent>> =
        moshi.adapter<List<WebViewConsent>>(Types.newParameterizedType(List::class.java,
        WebViewConsent::class.java), emptySet(), "consents")

    public override fun fromJson(reader: JsonReader): WebViewConsents {
        var consents: List<WebViewConsent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "consents" appears twice, the later array replaces the earlier one.
                0 -> consents = consentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consents",
                        "consents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebViewConsents(
            consents = consents ?: throw Util.missingProperty("consents", "consents", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WebViewConsents?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consents")
        consentsAdapter.toJson(writer, value_.consents)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WebViewConsents").append(')') }
}
