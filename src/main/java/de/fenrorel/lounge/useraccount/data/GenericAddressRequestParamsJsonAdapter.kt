/*
 * Converts GenericAddressRequestParams to and from a JSON object with nine snake_case keys.
 * fromJson fills nullable locals in one pass over whatever key order arrives and skips unknown
 * keys. It builds the object only after the closing brace. toJson writes the keys in a fixed
 * order. All non-null strings share one adapter, while the boolean, the UserGender value and the
 * optional additional text each use their own adapter, all obtained from Moshi once at
 * construction.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import de.fenrorel.lounge.customer.data.UserGender

class GenericAddressRequestParamsJsonAdapter(moshi: Moshi) :
	JsonAdapter<GenericAddressRequestParams>() {
	/**
	 * Positions here are the indices selectName returns, so each branch number in fromJson must
	 * stay aligned with this order; reordering names without renumbering would route values into
	 * the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "city", "zip", "country_code",
		"has_house_number", "gender", "street", "additional")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"firstName")

	/**
	 * Boolean::class.javaPrimitiveType is the primitive boolean class, which always exists for
	 * Boolean, so the !! cannot fail.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.javaPrimitiveType!!,
		emptySet(), "hasHouseNumber")

	private val userGenderAdapter: JsonAdapter<UserGender> = moshi.adapter(UserGender::class.java,
		emptySet(), "gender")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "additional")

	/**
	 * Each local starts as null so that, after the loop, null means the key never appeared; a key
	 * repeated in the input overwrites the earlier value.
	 */
	override fun fromJson(reader: JsonReader): GenericAddressRequestParams {
		var firstName: String? = null
		var lastName: String? = null
		var city: String? = null
		var zip: String? = null
		var countryCode: String? = null
		var hasHouseNumber: Boolean? = null
		var gender: UserGender? = null
		var street: String? = null
		var additional: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A present key with a JSON null value fails at once through unexpectedNull,
					// which is distinct from the missingProperty failure raised later for an
					// absent key.
					firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
						"first_name", reader)
				}

				1 -> {
					lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
						"last_name", reader)
				}

				2 -> {
					city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
						reader)
				}

				3 -> {
					zip = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zip", "zip",
						reader)
				}

				4 -> {
					countryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
						"countryCode", "country_code", reader)
				}

				5 -> {
					hasHouseNumber = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
						"hasHouseNumber", "has_house_number", reader)
				}

				6 -> {
					gender = userGenderAdapter.fromJson(reader) ?: throw unexpectedNull(
						"gender", "gender", reader)
				}

				7 -> {
					street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street",
						"street", reader)
				}

				// This is the only optional field: an absent key and a JSON null both leave it
				// null without error.
				8 -> {
					additional = nullableStringAdapter.fromJson(reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required fields are checked in argument order, and the first one still null throws. For
		// example, an object that lacks "street" but has every other key throws missingProperty
		// for street, while a missing "additional" passes.
		return GenericAddressRequestParams(firstName = firstName ?: throw missingProperty(
			"firstName", "first_name", reader), lastName = lastName ?: throw missingProperty(
			"lastName", "last_name", reader), city = city ?: throw missingProperty("city", "city",
			reader), zip = zip ?: throw missingProperty("zip", "zip",
			reader), countryCode = countryCode ?: throw missingProperty("countryCode",
			"country_code", reader), hasHouseNumber = hasHouseNumber ?: throw missingProperty(
			"hasHouseNumber",
			"has_house_number", reader), gender = gender ?: throw missingProperty("gender",
			"gender",
			reader),
			street = street ?: throw missingProperty("street", "street", reader),
			additional = additional)
	}

	override fun toJson(writer: JsonWriter, value: GenericAddressRequestParams?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("first_name")
		stringAdapter.toJson(writer, value.firstName)
		writer.name("last_name")
		stringAdapter.toJson(writer, value.lastName)
		writer.name("city")
		stringAdapter.toJson(writer, value.city)
		writer.name("zip")
		stringAdapter.toJson(writer, value.zip)
		writer.name("country_code")
		stringAdapter.toJson(writer, value.countryCode)
		writer.name("has_house_number")
		booleanAdapter.toJson(writer, value.hasHouseNumber)
		writer.name("gender")
		userGenderAdapter.toJson(writer, value.gender)
		writer.name("street")
		stringAdapter.toJson(writer, value.street)
		writer.name("additional")
		nullableStringAdapter.toJson(writer, value.additional)
		writer.endObject()
	}

	override fun toString(): String = buildString(49) {
		append("GeneratedJsonAdapter(").append("GenericAddressRequestParams").append(')')
	}
}
