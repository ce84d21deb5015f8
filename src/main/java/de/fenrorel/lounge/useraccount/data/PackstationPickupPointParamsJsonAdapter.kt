/*
 * Maps PackstationPickupPointParams to and from a JSON object holding "member_id" and "name".
 * fromJson accepts the two keys in any order and skips unknown ones. It throws unexpectedNull when
 * either key carries JSON null and missingProperty when either is absent. toJson writes the member
 * ID and then the name.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PackstationPickupPointParamsJsonAdapter(moshi: Moshi) :
	JsonAdapter<PackstationPickupPointParams>() {
	/**
	 * Index 0 routes to pickupPointMemberId and index 1 to pickupPointName in fromJson, so this
	 * order and the branch numbers must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"pickupPointMemberId")

	override fun fromJson(reader: JsonReader): PackstationPickupPointParams {
		var pickupPointMemberId: String? = null
		var pickupPointName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated key overwrites the earlier value; only the last occurrence is kept.
				0 -> {
					pickupPointMemberId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
						"pickupPointMemberId", "member_id", reader)
				}

				1 -> {
					pickupPointName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
						"pickupPointName", "name", reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The member ID is checked first, so an object with only "name" throws missingProperty for
		// pickupPointMemberId, and an empty object reports the same field.
		return PackstationPickupPointParams(pickupPointMemberId = pickupPointMemberId
			?: throw missingProperty("pickupPointMemberId", "member_id", reader),
			pickupPointName = pickupPointName ?: throw missingProperty("pickupPointName", "name",
				reader))
	}

	override fun toJson(writer: JsonWriter, value: PackstationPickupPointParams?) {
		if (value == null) {
			// A null top-level value is refused here rather than written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("member_id")
		stringAdapter.toJson(writer, value.pickupPointMemberId)
		writer.name("name")
		stringAdapter.toJson(writer, value.pickupPointName)
		writer.endObject()
	}

	override fun toString(): String = buildString(50) {
		append("GeneratedJsonAdapter(").append("PackstationPickupPointParams").append(')')
	}
}
