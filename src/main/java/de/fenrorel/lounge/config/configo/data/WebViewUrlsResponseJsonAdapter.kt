/*
 * Converts between JSON objects and WebViewUrlsResponse, mapping nineteen snake_case keys onto
 * nineteen nullable String properties through one shared String adapter. Reading walks the object
 * once and keeps each recognised value in a local. It records which keys appeared by clearing one
 * bit per property in an Int mask. When every key was present, the primary constructor is called
 * directly. Otherwise the mask goes to the Kotlin default-argument constructor, which is found
 * once by reflection and cached, so absent properties keep their declared defaults; writing emits
 * the same keys in the same order.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewUrlsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewUrlsResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, and that index picks both
     * the branch in fromJson and the mask bit it clears: the n-th name clears bit n. Reordering or
     * inserting a name shifts both, so the when branches, the masks and the all-present constant
     * in fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "help", "myaccount", "impress", "terms", "contact", "privacy", "myaccount_newsletter",
        "newsletters_privacy", "checkout", "account_deletion_help", "psd2_help",
        "sustainability_learn_more", "recommended_retail_price_help", "anpc_ro_link",
        "cancel_plus_membership", "headless_webview_tracking_page", "order_details_submit_a_claim",
        "product_safety_faq", "damaged_parcel_help"
    )

    /**
     * One adapter serves all nineteen properties because each is a String?. The last argument is
     * only the property name Moshi uses in error messages, not a key that is read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "generalHelp")

    @Volatile
    private var constructorRef: Constructor<WebViewUrlsResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WebViewUrlsResponse").append(')')
    }

    /**
     * A JSON null for a known key is stored as null and still clears that key's bit, so it
     * overrides the property's default instead of falling back to it.
     */
    override fun fromJson(reader: JsonReader): WebViewUrlsResponse {
        // Each cleared bit marks a property read from the JSON; set bits fall back to the defaults.
        var constructorMask = -1
        reader.beginObject()
        var generalHelp: String? = null
        var myAccount: String? = null
        var impress: String? = null
        var tnc: String? = null
        var contactForm: String? = null
        var privacy: String? = null
        var newsletterSettings: String? = null
        var newsletterPrivacy: String? = null
        var checkout: String? = null
        var deleteAccountFaq: String? = null
        var psd2: String? = null
        var sustainabilityLearnMore: String? = null
        var retailPriceRecommendationHelp: String? = null
        var anpcRo: String? = null
        var plusMembershipCancellation: String? = null
        var headlessTrackingWebView: String? = null
        var orderSubmitClaimWebView: String? = null
        var productSafetyFaq: String? = null
        var damagedParcelHelp: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for keys not in options, and both the name and its whole
                    // value, nested or not, are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    generalHelp = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFE has only bit 0 clear, which marks help as read, and each later
                    // branch clears the next bit. A repeated key overwrites the local and clears
                    // the same bit again, so the last value wins.
                    constructorMask = constructorMask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    myAccount = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    impress = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    tnc = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    contactForm = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    privacy = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    newsletterSettings = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    newsletterPrivacy = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    checkout = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    deleteAccountFaq = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    psd2 = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    sustainabilityLearnMore = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    retailPriceRecommendationHelp = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    anpcRo = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    plusMembershipCancellation = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    headlessTrackingWebView = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    orderSubmitClaimWebView = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    productSafetyFaq = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    damagedParcelHelp = nullableStringAdapter.fromJson(reader)
                    // Bit 18 is the last one, so the low nineteen bits of the mask fully describe
                    // which keys were seen.
                    constructorMask = constructorMask and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFF80000 is -1 with its low nineteen bits cleared, which happens only when all
        // nineteen keys were read, so no defaults are needed and the plain constructor is used.
        // For example, an object holding only help and terms leaves the mask at 0xFFFFFFF6, so
        // this test fails and the reflective path runs with bits 1, 2 and 4 to 18 still set.
        if (constructorMask == 0xFFF80000.toInt()) {
            return WebViewUrlsResponse(
                generalHelp,
                myAccount,
                impress,
                tnc,
                contactForm,
                privacy,
                newsletterSettings,
                newsletterPrivacy,
                checkout,
                deleteAccountFaq,
                psd2,
                sustainabilityLearnMore,
                retailPriceRecommendationHelp,
                anpcRo,
                plusMembershipCancellation,
                headlessTrackingWebView,
                orderSubmitClaimWebView,
                productSafetyFaq,
                damagedParcelHelp
            )
        }
        // Looks up the synthetic constructor Kotlin emits for default arguments: the nineteen
        // Strings, then the Int mask whose set bits mean "use the default", then a marker
        // parameter. Unless threads race, the lookup happens at most once per adapter.
        val localConstructor = constructorRef ?: WebViewUrlsResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The marker argument is null because its parameter only distinguishes this constructor's
        // signature from the others.
        return localConstructor.newInstance(
            generalHelp,
            myAccount,
            impress,
            tnc,
            contactForm,
            privacy,
            newsletterSettings,
            newsletterPrivacy,
            checkout,
            deleteAccountFaq,
            psd2,
            sustainabilityLearnMore,
            retailPriceRecommendationHelp,
            anpcRo,
            plusMembershipCancellation,
            headlessTrackingWebView,
            orderSubmitClaimWebView,
            productSafetyFaq,
            damagedParcelHelp,
            constructorMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: WebViewUrlsResponse?) {
        // Refuses null instead of writing a JSON null; wrapping the adapter with nullSafe()
        // handles that case before this method is reached.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("help")
        // Every property is written even when it is null. The writer emits such a value as a JSON
        // null only when serializeNulls is enabled; otherwise the key is dropped.
        nullableStringAdapter.toJson(writer, value.generalHelp)
        writer.name("myaccount")
        nullableStringAdapter.toJson(writer, value.myAccount)
        writer.name("impress")
        nullableStringAdapter.toJson(writer, value.impress)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value.tnc)
        writer.name("contact")
        nullableStringAdapter.toJson(writer, value.contactForm)
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value.privacy)
        writer.name("myaccount_newsletter")
        nullableStringAdapter.toJson(writer, value.newsletterSettings)
        writer.name("newsletters_privacy")
        nullableStringAdapter.toJson(writer, value.newsletterPrivacy)
        writer.name("checkout")
        nullableStringAdapter.toJson(writer, value.checkout)
        writer.name("account_deletion_help")
        nullableStringAdapter.toJson(writer, value.deleteAccountFaq)
        writer.name("psd2_help")
        nullableStringAdapter.toJson(writer, value.psd2)
        writer.name("sustainability_learn_more")
        nullableStringAdapter.toJson(writer, value.sustainabilityLearnMore)
        writer.name("recommended_retail_price_help")
        nullableStringAdapter.toJson(writer, value.retailPriceRecommendationHelp)
        writer.name("anpc_ro_link")
        nullableStringAdapter.toJson(writer, value.anpcRo)
        writer.name("cancel_plus_membership")
        nullableStringAdapter.toJson(writer, value.plusMembershipCancellation)
        writer.name("headless_webview_tracking_page")
        nullableStringAdapter.toJson(writer, value.headlessTrackingWebView)
        writer.name("order_details_submit_a_claim")
        nullableStringAdapter.toJson(writer, value.orderSubmitClaimWebView)
        writer.name("product_safety_faq")
        nullableStringAdapter.toJson(writer, value.productSafetyFaq)
        writer.name("damaged_parcel_help")
        nullableStringAdapter.toJson(writer, value.damagedParcelHelp)
        writer.endObject()
    }
}
