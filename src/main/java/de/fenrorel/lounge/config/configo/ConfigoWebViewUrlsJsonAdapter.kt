/*
 * Converts JSON objects to and from ConfigoWebViewUrls, which has 19 string properties that are
 * read and written under their own property names. fromJson matches each key against a fixed
 * option list, keeps the value in a local and clears one bit of a mask for each key it sees. If
 * every key appeared, it calls the normal constructor. Otherwise it calls Kotlin's
 * default-arguments constructor, which it finds by reflection and caches in constructorRef, and
 * passes the mask so that absent properties take their declared defaults. toJson writes all 19
 * keys in the same order.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes, and its only mutable state is the cached
 * constructor.
 */
class ConfigoWebViewUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigoWebViewUrls>() {

    /**
     * The position of each name is the index that selectName returns. fromJson uses that index
     * both to pick its branch and as the bit number it clears, so reordering, inserting or
     * removing a name means changing the matching branch and mask constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "generalHelp",
        "myAccount",
        "impress",
        "tnc",
        "contactForm",
        "privacy",
        "newsletterSettings",
        "newsletterPrivacy",
        "checkout",
        "deleteAccountFaq",
        "psd2",
        "sustainabilityLearnMore",
        "retailPriceRecommendationHelp",
        "anpcRomania",
        "plusMembershipCancellation",
        "headlessTrackingWebView",
        "orderSubmitClaimWebView",
        "productSafetyFaq",
        "damagedParcelHelp",
    )

    /**
     * A single adapter serves all 19 properties because each one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf<Annotation>(),
        "generalHelp",
    )

    @Volatile
    private var constructorRef: Constructor<ConfigoWebViewUrls>? = null

    override fun fromJson(reader: JsonReader): ConfigoWebViewUrls {
        reader.beginObject()
        // Starts with all 32 bits set, and bit i stands for option index i. Bits 19 to 31 are
        // never cleared.
        var mask = -1
        // Each local stays null until its key is seen, so a key absent from the JSON leaves its
        // local null and its mask bit set.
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
        var sustainability: String? = null
        var retailPrice: String? = null
        var anpcRomania: String? = null
        var plusCancellation: String? = null
        var headless: String? = null
        var orderSubmit: String? = null
        var productSafety: String? = null
        var damagedParcel: String? = null

        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 if the key is not in the
            // list. If a key is repeated in the JSON, it is read again: the later value replaces
            // the earlier one, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unknown key and its value, including nested objects or
                    // arrays, so the loop moves on to the next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    generalHelp = stringAdapter.fromJson(reader)
                    // 0xFFFFFFFE has every bit set except bit 0, so the and clears only
                    // generalHelp's bit. Each branch below uses a constant with just its own bit i
                    // cleared; for example, index 18 uses 0xFFFBFFFF.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    myAccount = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    impress = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    tnc = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    contactForm = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    privacy = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    newsletterSettings = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    newsletterPrivacy = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    checkout = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    deleteAccountFaq = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    psd2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    sustainability = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    retailPrice = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    anpcRomania = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    plusCancellation = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    headless = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    orderSubmit = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    productSafety = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    damagedParcel = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }

        // Must follow the loop: it consumes the closing brace so the caller's reader sits after
        // this object.
        reader.endObject()

        // All 19 bits cleared: every property was present in the JSON
        if (mask == -0x80000) {
            // -0x80000 is 0xFFF80000, with bits 0 to 18 clear. If only damagedParcelHelp is
            // missing, bit 18 stays set, mask is 0xFFFC0000 and this branch is skipped. Here every
            // value came from the JSON, so the direct constructor needs no defaults and no
            // reflection.
            return ConfigoWebViewUrls(
                generalHelp = generalHelp,
                myAccount = myAccount,
                impress = impress,
                tnc = tnc,
                contactForm = contactForm,
                privacy = privacy,
                newsletterSettings = newsletterSettings,
                newsletterPrivacy = newsletterPrivacy,
                checkout = checkout,
                deleteAccountFaq = deleteAccountFaq,
                psd2 = psd2,
                sustainabilityLearnMore = sustainability,
                retailPriceRecommendationHelp = retailPrice,
                anpcRomania = anpcRomania,
                plusMembershipCancellation = plusCancellation,
                headlessTrackingWebView = headless,
                orderSubmitClaimWebView = orderSubmit,
                productSafetyFaq = productSafety,
                damagedParcelHelp = damagedParcel,
            )
        }

        // Missing properties keep their bit set so the synthetic constructor applies their defaults
        var ctor = constructorRef
        // Only the first incomplete object pays for the reflective lookup; later ones reuse
        // constructorRef.
        if (ctor == null) {
            // Looked up by parameter types: 19 Strings, then the Int mask, then the marker type
            // that Kotlin adds to a default-arguments constructor. getDeclaredConstructor throws
            // NoSuchMethodException if ConfigoWebViewUrls has no constructor with exactly this
            // list.
            ctor = ConfigoWebViewUrls::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            // Cached so that later reads skip getDeclaredConstructor.
            constructorRef = ctor
        }
        // Arguments must follow the parameter order above. For each set bit among 0 to 18, the
        // constructor ignores the passed value and uses that property's default; the marker
        // argument is null. Exceptions thrown inside the constructor arrive wrapped in
        // InvocationTargetException.
        return ctor.newInstance(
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
            sustainability,
            retailPrice,
            anpcRomania,
            plusCancellation,
            headless,
            orderSubmit,
            productSafety,
            damagedParcel,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigoWebViewUrls?) {
        // This adapter always needs an object. Writing JSON null for a null value is left to a
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same spellings as the options list, so fromJson can read the output back.
        // If the writer drops null values because serializeNulls is off, those keys are missing on
        // re-reading, and fromJson takes the default-constructor path for them.
        writer.beginObject()
        writer.name("generalHelp")
        stringAdapter.toJson(writer, value?.generalHelp)
        writer.name("myAccount")
        stringAdapter.toJson(writer, value?.myAccount)
        writer.name("impress")
        stringAdapter.toJson(writer, value?.impress)
        writer.name("tnc")
        stringAdapter.toJson(writer, value?.tnc)
        writer.name("contactForm")
        stringAdapter.toJson(writer, value?.contactForm)
        writer.name("privacy")
        stringAdapter.toJson(writer, value?.privacy)
        writer.name("newsletterSettings")
        stringAdapter.toJson(writer, value?.newsletterSettings)
        writer.name("newsletterPrivacy")
        stringAdapter.toJson(writer, value?.newsletterPrivacy)
        writer.name("checkout")
        stringAdapter.toJson(writer, value?.checkout)
        writer.name("deleteAccountFaq")
        stringAdapter.toJson(writer, value?.deleteAccountFaq)
        writer.name("psd2")
        stringAdapter.toJson(writer, value?.psd2)
        writer.name("sustainabilityLearnMore")
        stringAdapter.toJson(writer, value?.sustainabilityLearnMore)
        writer.name("retailPriceRecommendationHelp")
        stringAdapter.toJson(writer, value?.retailPriceRecommendationHelp)
        writer.name("anpcRomania")
        stringAdapter.toJson(writer, value?.anpcRomania)
        writer.name("plusMembershipCancellation")
        stringAdapter.toJson(writer, value?.plusMembershipCancellation)
        writer.name("headlessTrackingWebView")
        stringAdapter.toJson(writer, value?.headlessTrackingWebView)
        writer.name("orderSubmitClaimWebView")
        stringAdapter.toJson(writer, value?.orderSubmitClaimWebView)
        writer.name("productSafetyFaq")
        stringAdapter.toJson(writer, value?.productSafetyFaq)
        writer.name("damagedParcelHelp")
        stringAdapter.toJson(writer, value?.damagedParcelHelp)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of the text: 21 characters for the prefix with its
        // opening parenthesis, 18 for the class name and 1 for the closing parenthesis.
        return buildString(40) { append("GeneratedJsonAdapter(ConfigoWebViewUrls)") }
    }
}
