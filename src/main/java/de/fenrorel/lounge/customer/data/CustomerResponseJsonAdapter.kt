/*
 * Converts CustomerResponse objects to and from JSON objects with Moshi, handing each property to
 * a per-type adapter that is looked up once from the Moshi instance. fromJson matches keys through
 * a fixed options table, and the index order of that table drives both the when branches and the
 * bit positions of a presence mask. Only hashedCustomerNumber is required. When every optional key
 * was seen, fromJson calls the primary constructor directly; otherwise it passes the mask to
 * CustomerResponse's default-arguments constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the same twenty keys back, so a written object reads back under
 * the same names.
 */
package de.fenrorel.lounge.customer.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * The Moshi instance is used only while the property adapters below are resolved; it is not kept
 * as a field.
 */
class CustomerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerResponse>() {

    /**
     * The index order here is the contract for fromJson: selectName returns a key's position, so
     * key 0 is hashedCustomerNumber and key 19 is social_channel, and the same index decides which
     * mask bit is cleared. Several JSON names differ from the Kotlin properties, for example
     * plus_status fills plusMembership and tncConfirmed fills isTncConfirmed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hashedCustomerNumber",
        "firstName",
        "lastName",
        "gender",
        "customerNumber",
        "registrationDate",
        "newsletterSubscriptions",
        "email",
        "registration_occurred",
        "counted_customer_orders",
        "plus_status",
        "loyalty",
        "is_fb_user",
        "is_lounge_first_user",
        "is_fb_transitioned",
        "tncConfirmed",
        "onboarded_at",
        "fashion_preferences",
        "phone",
        "social_channel"
    )

    /**
     * Declared non-null, but fromJson still checks its result, so a JSON null for the required key
     * becomes an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hashedCustomerNumber"
    )

    /**
     * Shared by the six optional string properties (firstName, lastName, customerNumber, email,
     * onboardedAt, phone); the label passed here names only firstName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    private val nullableUserGenderAdapter: JsonAdapter<UserGender?> = moshi.adapter(
        UserGender::class.java,
        emptySet(),
        "gender"
    )

    /**
     * javaObjectType requests the boxed java.lang.Long adapter, so a JSON null can be carried as a
     * Kotlin null; the Boolean and Int adapters below do the same.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "registrationDate"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "newsletterSubscriptions"
    )

    /**
     * Shared by the five optional Boolean properties, from registrationOccurred through
     * tncConfirmed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "registrationOccurred"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "countedCustomerOrders"
    )

    private val nullablePlusMembershipAdapter: JsonAdapter<PlusMembership?> = moshi.adapter(
        PlusMembership::class.java,
        emptySet(),
        "plusMembership"
    )

    private val nullableLoyaltyMembershipResponseAdapter: JsonAdapter<LoyaltyMembershipResponse?> =
        moshi.adapter(
            LoyaltyMembershipResponse::class.java,
            emptySet(),
            "loyaltyMembership"
        )

    private val nullableFashionPreferencesAdapter: JsonAdapter<FashionPreferences?> =
        moshi.adapter(FashionPreferences::class.java, emptySet(), "fashionPreferences")

    private val nullableSocialChannelAdapter: JsonAdapter<SocialChannel?> =
        moshi.adapter(SocialChannel::class.java, emptySet(), "socialChannel")

    @Volatile
    private var constructorRef: Constructor<CustomerResponse>? = null

    /**
     * Every local starts as null, so an absent key and an explicit JSON null look the same in the
     * locals; only the mask tells them apart.
     */
    override fun fromJson(reader: JsonReader): CustomerResponse {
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
        var loyaltyMembership: LoyaltyMembershipResponse? = null
        var isFbUser: Boolean? = null
        var isLoungeFirstUser: Boolean? = null
        var isFbTransitioned: Boolean? = null
        var tncConfirmed: Boolean? = null
        var onboardedAt: String? = null
        var fashionPreferences: FashionPreferences? = null
        var phone: String? = null
        var socialChannel: SocialChannel? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask = -1

        // Starting at -1 sets all 32 bits. Bit 0 stands for hashedCustomerNumber and is never
        // cleared, bits 1 to 19 stand for firstName through socialChannel, and bits 20 to 31 stay
        // set.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                // A JSON null for the required key fails at once with unexpectedNull, while an
                // absent key is only caught after the loop with missingProperty. A repeated key
                // overwrites the earlier value.
                0 -> hashedCustomerNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hashedCustomerNumber",
                        "hashedCustomerNumber",
                        reader
                    )
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0xfffffffd); each branch n clears bit n the same way, for
                    // example branch 5 uses 0xffffffdf for registrationDate. An explicit JSON null
                    // still clears the bit, so the property ends up null instead of taking its
                    // constructor default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    gender = nullableUserGenderAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    customerNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    registrationDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    newsletterSubscriptions = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    registrationOccurred = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    countedCustomerOrders = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    plusMembership = nullablePlusMembershipAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    loyaltyMembership = nullableLoyaltyMembershipResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    isFbUser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    isLoungeFirstUser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    isFbTransitioned = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    tncConfirmed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    onboardedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    fashionPreferences = nullableFashionPreferencesAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    socialChannel = nullableSocialChannelAdapter.fromJson(reader)
                    // Bit 19 is the highest bit used; 0xfff7ffff clears only that bit.
                    mask = mask and 0xfff7ffff.toInt()
                }

                -1 -> {
                    // Unknown keys are consumed, name first and then value, so the reader stays
                    // aligned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 stays set, and bits 1 to 19 are all cleared only when every optional key appeared,
        // which gives exactly 0xfff00001; in that case the primary constructor needs no defaults.
        // Any absent key leaves its bit set, for example a missing firstName gives 0xfff00003 and
        // takes the else branch.
        return if (mask == 0xfff00001.toInt()) {
            // A missing hashedCustomerNumber throws missingProperty in either branch before any
            // constructor runs.
            CustomerResponse(
                hashedCustomerNumber = hashedCustomerNumber ?: throw Util.missingProperty(
                    "hashedCustomerNumber",
                    "hashedCustomerNumber",
                    reader
                ),
                firstName = firstName,
                lastName = lastName,
                gender = gender,
                customerNumber = customerNumber,
                registrationDate = registrationDate,
                newsletterSubscriptions = newsletterSubscriptions,
                email = email,
                registrationOccurred = registrationOccurred,
                countedCustomerOrders = countedCustomerOrders,
                plusMembership = plusMembership,
                loyaltyMembership = loyaltyMembership,
                isFbUser = isFbUser,
                isLoungeFirstUser = isLoungeFirstUser,
                isFbTransitioned = isFbTransitioned,
                isTncConfirmed = tncConfirmed,
                onBoardedAt = onboardedAt,
                fashionPreferences = fashionPreferences,
                phone = phone,
                socialChannel = socialChannel
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The parameter list follows CustomerResponse's property order with boxed primitives,
            // then the Int mask and the marker type. If it does not match the declared
            // constructor, getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = CustomerResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    UserGender::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    PlusMembership::class.java,
                    LoyaltyMembershipResponse::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    FashionPreferences::class.java,
                    String::class.java,
                    SocialChannel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Each argument whose bit is still set in the mask is ignored in favour of its
            // default, which is why absent properties can be passed as null. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                hashedCustomerNumber ?: throw Util.missingProperty(
                    "hashedCustomerNumber",
                    "hashedCustomerNumber",
                    reader
                ),
                firstName,
                lastName,
                gender,
                customerNumber,
                registrationDate,
                newsletterSubscriptions,
                email,
                registrationOccurred,
                countedCustomerOrders,
                plusMembership,
                loyaltyMembership,
                isFbUser,
                isLoungeFirstUser,
                isFbTransitioned,
                tncConfirmed,
                onboardedAt,
                fashionPreferences,
                phone,
                socialChannel,
                mask,
                null
            )
        }
    }

    @Suppress("AUTO_BOXING")
    override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
        // A null value is rejected rather than written, so nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options. Whether null properties appear as JSON
        // null or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hashedCustomerNumber")
        stringAdapter.toJson(writer, value.hashedCustomerNumber)
        writer.name("firstName")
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
        writer.name("loyalty")
        nullableLoyaltyMembershipResponseAdapter.toJson(writer, value.loyaltyMembership)
        writer.name("is_fb_user")
        nullableBooleanAdapter.toJson(writer, value.isFbUser)
        writer.name("is_lounge_first_user")
        nullableBooleanAdapter.toJson(writer, value.isLoungeFirstUser)
        writer.name("is_fb_transitioned")
        nullableBooleanAdapter.toJson(writer, value.isFbTransitioned)
        writer.name("tncConfirmed")
        nullableBooleanAdapter.toJson(writer, value.isTncConfirmed)
        writer.name("onboarded_at")
        nullableStringAdapter.toJson(writer, value.onBoardedAt)
        writer.name("fashion_preferences")
        nullableFashionPreferencesAdapter.toJson(writer, value.fashionPreferences)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("social_channel")
        nullableSocialChannelAdapter.toJson(writer, value.socialChannel)
        writer.endObject()
    }

    /**
     * A capacity of 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CustomerResponse")
        append(')')
    }
}
