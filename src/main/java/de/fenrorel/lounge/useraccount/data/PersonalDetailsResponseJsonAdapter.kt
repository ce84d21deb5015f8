/*
 * Converts PersonalDetailsResponse to and from a JSON object with snake_case keys. A nullable
 * String adapter handles five fields and a nullable Boolean adapter handles newsletter_consent.
 * fromJson gathers each recognised key into a local and builds the response once the object
 * closes, and toJson writes the six keys back in a fixed order. Every property is nullable, so no
 * key is required.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalDetailsResponse>() {

    /**
     * Key order sets the indexes that selectName returns in fromJson (first_name is 0,
     * newsletter_consent is 5), so reordering here means changing the when branches too.
     */
    private val options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "customer_number",
        "phone",
        "email",
        "newsletter_consent",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive boolean, so a JSON null
     * can be read into the nullable field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "newsletterConsent",
        )

    override fun fromJson(reader: JsonReader): PersonalDetailsResponse {
        var firstName: String? = null
        var lastName: String? = null
        var customerNumber: String? = null
        var phone: String? = null
        var email: String? = null
        var newsletterConsent: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An absent key and an explicit null
            // both leave the field null, so the result cannot tell them apart.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> customerNumber = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> newsletterConsent = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Each unmatched key is consumed together with its value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalDetailsResponse(
            firstName = firstName,
            lastName = lastName,
            customerNumber = customerNumber,
            phone = phone,
            email = email,
            newsletterConsent = newsletterConsent,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonalDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("customer_number")
        nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("newsletter_consent")
        nullableBooleanAdapter.toJson(writer, value_.newsletterConsent)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonalDetailsResponse)"
}
