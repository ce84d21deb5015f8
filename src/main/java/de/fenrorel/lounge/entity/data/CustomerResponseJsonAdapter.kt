/*
 * Converts CustomerResponse to and from JSON with Moshi, mapping several snake_case keys such as
 * plus_status to their properties. fromJson reads keys by their position in options, keeps each
 * value in a local, and tracks in mask0 which optional keys appeared. It then calls either the
 * full constructor or, when some keys were absent, the Kotlin defaults constructor, which it finds
 * by reflection and caches in constructorRef. toJson writes all fifteen keys in a fixed order
 * through the same per-type adapters.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerResponse>() {
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson must
     * follow this exact order; index 0 is the only required key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hashedCustomerNumber",
            "firstName", "lastName", "gender", "customerNumber", "registrationDate",
            "newsletterSubscriptions", "email", "registration_occurred",
            "counted_customer_orders", "plus_status", "is_fb_user", "is_lounge_first_user",
            "is_fb_transitioned", "tncConfirmed")

    /**
     * Only hashedCustomerNumber uses this non-null adapter; each adapter below is shared by all
     * properties of its type, whatever property name is passed to it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "hashedCustomerNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val nullableUserGenderAdapter: JsonAdapter<UserGender?> = moshi.adapter(UserGender::class.java,
            emptySet(), "gender")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "registrationDate")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "newsletterSubscriptions")

    /**
     * Serves registration_occurred and all four is_ and tncConfirmed flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "registrationOccurred")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "countedCustomerOrders")

    private val nullablePlusMembershipAdapter: JsonAdapter<PlusMembership?> = moshi.adapter(PlusMembership::class.java,
            emptySet(), "plusMembership")

    @Volatile
    private var constructorRef: Constructor<CustomerResponse>? = null

    override fun fromJson(reader: JsonReader): CustomerResponse? {
        var hashedCustomerNumber: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: UserGender? = null
        var customerNumber: String? = null
        var registrationDate: Long? = null
        var newsletterSubscriptions: List<String>? = null
        var email: String? = null
        var registrationOccurred: Boolean? = null
        var countedCustomerOrders: Int? = null
        var plusMembership: PlusMembership? = null
        var isFbUser: Boolean? = null
        var isLoungeFirstUser: Boolean? = null
        var isFbTransitioned: Boolean? = null
        var tncConfirmed: Boolean? = null
        // Bit i stands for constructor parameter i; starting at -1 marks every parameter as
        // missing, and each optional key that is present clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null hashedCustomerNumber fails at once; it has no default, so
                    // no mask bit is cleared for it.
                    hashedCustomerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashedCustomerNumber",
                            "hashedCustomerNumber", reader)
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed to the constructor instead of the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    gender = nullableUserGenderAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    customerNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    registrationDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    newsletterSubscriptions = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    registrationOccurred = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    countedCustomerOrders = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    plusMembership = nullablePlusMembershipAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isFbUser = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    isLoungeFirstUser = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isFbTransitioned = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 14 from -1 removes 2^15 - 2 = 32766, giving -32767, so this branch
        // runs only when every optional key appeared and no defaults are needed.
        return if (mask0 == -32767) {
            // This check runs after the whole object is read, so an absent key reports
            // missingProperty rather than unexpectedNull.
            if (hashedCustomerNumber == null) {
                throw Util.missingProperty("hashedCustomerNumber", "hashedCustomerNumber", reader)
            }

            CustomerResponse(hashedCustomerNumber, firstName, lastName, gender,
                    customerNumber, registrationDate, newsletterSubscriptions, email,
                    registrationOccurred, countedCustomerOrders, plusMembership, isFbUser,
                    isLoungeFirstUser, isFbTransitioned, tncConfirmed)
        } else {
            // The parameter list is the Kotlin defaults constructor: the fifteen properties, then
            // the Int bitmask and the marker type; if it stops matching CustomerResponse,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: CustomerResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    UserGender::class.java, String::class.java, java.lang.Long::class.java,
                    List::class.java, String::class.java,
                    java.lang.Boolean::class.java, java.lang.Integer::class.java,
                    PlusMembership::class.java, java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java, java.lang.Boolean::class.java, java.lang.Boolean::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Absent optionals are passed as null, while their set mask bits make the constructor
            // use the declared defaults; for example, if only gender is missing, bit 3 stays set
            // and gender gets its default. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    hashedCustomerNumber
                            ?: throw Util.missingProperty("hashedCustomerNumber",
                                    "hashedCustomerNumber", reader), firstName, lastName, gender,
                    customerNumber, registrationDate, newsletterSubscriptions, email,
                    registrationOccurred, countedCustomerOrders, plusMembership, isFbUser,
                    isLoungeFirstUser, isFbTransitioned, tncConfirmed, mask0, null
            )
        }
    }

    /**
     * Unlike fromJson, this method rejects null input; wrapping the adapter with nullSafe()
     * handles null before it reaches this method.
     */
    override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property goes through the same adapter fromJson uses and is written under its JSON
        // name, e.g. plusMembership as plus_status, so fromJson can read the output back.
        writer.beginObject()
        writer.name("hashedCustomerNumber")
        stringAdapter.toJson(writer, value.hashedCustomerNumber)
        writer.name("firstName")
        // Null values go to the writer as nullValue; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("gender")
        nullableUserGenderAdapter.toJson(writer, value.gender)
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, value.customerNumber)
        writer.name("registrationDate")
        nullableLongAdapter.toJson(writer, value.registrationDate)
        writer.name("newsletterSubscriptions")
        nullableListOfStringAdapter.toJson(writer, value.newsletterSubscriptions)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("registration_occurred")
        nullableBooleanAdapter.toJson(writer, value.registrationOccurred)
        writer.name("counted_customer_orders")
        nullableIntAdapter.toJson(writer, value.countedCustomerOrders)
        writer.name("plus_status")
        nullablePlusMembershipAdapter.toJson(writer, value.plusMembership)
        writer.name("is_fb_user")
        nullableBooleanAdapter.toJson(writer, value.isFbUser)
        writer.name("is_lounge_first_user")
        nullableBooleanAdapter.toJson(writer, value.isLoungeFirstUser)
        writer.name("is_fb_transitioned")
        nullableBooleanAdapter.toJson(writer, value.isFbTransitioned)
        writer.name("tncConfirmed")
        nullableBooleanAdapter.toJson(writer, value.isTncConfirmed)
        writer.endObject()
    }

    /**
     * Only a label for debugging and log output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CustomerResponse)"
    }
}
