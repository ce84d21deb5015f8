/*
 * Converts MembershipPageResponse to and from JSON, handing each of its three fields to a Moshi
 * adapter for that field's type. Reading accepts keys in any order, collects them in locals, and
 * builds the response only after the object closes, so all three keys must be present and
 * non-null. Writing emits all three keys in a fixed order.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MembershipPageResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MembershipPageResponse>() {

    /**
     * The list order fixes what selectName returns: header is 0, benefits 1 and membership_status
     * 2, and the when branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "header", "benefits",
            "membership_status")

    private val membershipPageHeaderAdapter: JsonAdapter<MembershipPageHeader> =
            moshi.adapter<MembershipPageHeader>(MembershipPageHeader::class.java, emptySet(), "header")

    /**
     * Built from a parameterized List<Benefit> type so Moshi returns a list adapter that reads
     * each element as a Benefit.
     */
    private val listOfBenefitAdapter: JsonAdapter<List<Benefit>> =
            moshi.adapter<List<Benefit>>(
                    Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(), "benefits")

    private val membershipStatusAdapter: JsonAdapter<MembershipStatus> =
            moshi.adapter<MembershipStatus>(MembershipStatus::class.java, emptySet(), "membershipStatus")

    override fun fromJson(reader: JsonReader): MembershipPageResponse {
        var header: MembershipPageHeader? = null
        var benefits: List<Benefit>? = null
        var membershipStatus: MembershipStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, before the missing-key check after
                    // the loop.
                    header = membershipPageHeaderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("header_", "header", reader)
                }
                1 -> {
                    benefits = listOfBenefitAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("benefits", "benefits", reader)
                }
                2 -> {
                    membershipStatus = membershipStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "membershipStatus", "membership_status", reader)
                }
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are skipped together with their
                    // values, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error
        // here; for example, an object holding only header and benefits fails on
        // membership_status.
        return MembershipPageResponse(
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                benefits = benefits ?: throw Util.missingProperty("benefits", "benefits", reader),
                membershipStatus = membershipStatus
                        ?: throw Util.missingProperty("membershipStatus",
                                "membership_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipPageResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("header")
        membershipPageHeaderAdapter.toJson(writer, value.header)
        writer.name("benefits")
        listOfBenefitAdapter.toJson(writer, value.benefits)
        writer.name("membership_status")
        membershipStatusAdapter.toJson(writer, value.membershipStatus)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(MembershipPageResponse)"
}
