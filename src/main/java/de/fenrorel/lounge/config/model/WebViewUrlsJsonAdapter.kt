/*
 * Converts WebViewUrls to and from a JSON object of eighteen string fields using Moshi. Reading
 * walks the object once, matching each member name against options, storing the value in a local
 * and clearing that field's bit in mask, while unknown members are skipped. Once the object is
 * closed, mask shows which fields appeared. If all of them did, the primary constructor is called
 * directly; otherwise a constructor found by reflection and driven by the mask supplies defaults
 * for the missing ones. Writing emits every field name in the same fixed order, so its output read
 * back by fromJson takes the direct path.
 */
package de.fenrorel.lounge.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to obtain the string adapter at construction time; apart from the cached
 * constructor, every read keeps its state in locals.
 */
class WebViewUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewUrls>() {

    /**
     * Each name's position here is the index selectName returns and the bit that mask uses: name i
     * clears bit 1 shl i. Reordering or inserting a name must therefore be matched in the when
     * branches, the bit constants and both constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseWebUrl", "myAccountWebUrl", "myOrdersWebUrl", "helpWebUrl", "coronaHelpWebUrl", "ukraineWarWebUrl", "impressWebUrl", "termsAndConditionsWebUrl", "contactFormWebUrl", "privacyPolicyWebUrl", "newsletterSettingsWebUrl", "checkoutWebUrl", "deleteAccountFaqWebUrl", "psd2Link", "sustainabilityLearnMoreUrl", "recommendedRetailPriceHelpUrl", "anpcRoLink", "cancelPlusMemberShip")

    /**
     * One string adapter, fetched once, serves all eighteen properties in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseWebUrl")

    /**
     * Holds the reflective constructor for partial objects. It is looked up on the first read that
     * misses a field and reused after that, and it stays null while every read has all fields.
     * Volatile makes a value stored by one thread visible to later reads on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewUrls>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebViewUrls)"
    }

    override fun fromJson(reader: JsonReader): WebViewUrls {
        reader.beginObject()
        // All bits start set, and each field read clears its own bit, so after the loop any set
        // bit among the low 18 marks a field absent from the JSON. A repeated name clears the same
        // bit again, and its last value wins.
        var mask = -1
        var baseWebUrl: String? = null
        var myAccountWebUrl: String? = null
        var myOrdersWebUrl: String? = null
        var helpWebUrl: String? = null
        var coronaHelpWebUrl: String? = null
        var ukraineWarWebUrl: String? = null
        var impressWebUrl: String? = null
        var termsAndConditionsWebUrl: String? = null
        var contactFormWebUrl: String? = null
        var privacyPolicyWebUrl: String? = null
        var newsletterSettingsWebUrl: String? = null
        var checkoutWebUrl: String? = null
        var deleteAccountFaqWebUrl: String? = null
        var psd2Link: String? = null
        var sustainabilityLearnMoreUrl: String? = null
        var recommendedRetailPriceHelpUrl: String? = null
        var anpcRoLink: String? = null
        var cancelPlusMemberShip: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name has
                    // to be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present: the bit is cleared and null is stored,
                    // because no null check is made at this point.
                    baseWebUrl = stringAdapter.fromJson(reader)
                    // Index 0 clears bit 0. Each later branch clears 1 shl its index, up to 131072
                    // for index 17.
                    mask = mask and 1.inv()
                }
                1 -> {
                    myAccountWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    myOrdersWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    helpWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    coronaHelpWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    ukraineWarWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    impressWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    termsAndConditionsWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    contactFormWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    privacyPolicyWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    newsletterSettingsWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    checkoutWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    deleteAccountFaqWebUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    psd2Link = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    sustainabilityLearnMoreUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    recommendedRetailPriceHelpUrl = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    anpcRoLink = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    cancelPlusMemberShip = stringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
            }
        }
        reader.endObject()
        // All properties were read, so the primary constructor can be used directly
        return if (mask == -262144) {
            // -262144 is -1 with bits 0 through 17 cleared (-1 - 262143), a value reached only
            // when all 18 names appeared. For example, JSON holding only baseWebUrl and psd2Link
            // gives -1 and not 1 = -2, then -2 and not 8192 = -8194, which takes the else branch.
            WebViewUrls(
                baseWebUrl,
                myAccountWebUrl,
                myOrdersWebUrl,
                helpWebUrl,
                coronaHelpWebUrl,
                ukraineWarWebUrl,
                impressWebUrl,
                termsAndConditionsWebUrl,
                contactFormWebUrl,
                privacyPolicyWebUrl,
                newsletterSettingsWebUrl,
                checkoutWebUrl,
                deleteAccountFaqWebUrl,
                psd2Link,
                sustainabilityLearnMoreUrl,
                recommendedRetailPriceHelpUrl,
                anpcRoLink,
                cancelPlusMemberShip
            )
        } else {
            // The parameters are the 18 strings, an int mask and the marker type. Kotlin's
            // default-argument constructor treats each set bit as meaning "use this parameter's
            // default", so fields that were missing get their defaults while present fields keep
            // the values read. If WebViewUrls has no constructor of this exact shape,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<WebViewUrls> = this.constructorRef ?: WebViewUrls::class.java.getDeclaredConstructor(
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask is passed as read, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                baseWebUrl,
                myAccountWebUrl,
                myOrdersWebUrl,
                helpWebUrl,
                coronaHelpWebUrl,
                ukraineWarWebUrl,
                impressWebUrl,
                termsAndConditionsWebUrl,
                contactFormWebUrl,
                privacyPolicyWebUrl,
                newsletterSettingsWebUrl,
                checkoutWebUrl,
                deleteAccountFaqWebUrl,
                psd2Link,
                sustainabilityLearnMoreUrl,
                recommendedRetailPriceHelpUrl,
                anpcRoLink,
                cancelPlusMemberShip,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 18 names in options order, including those whose property is null. How a null
     * value is rendered is left to stringAdapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: WebViewUrls?) {
        // A null object is rejected instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseWebUrl")
        stringAdapter.toJson(writer, value.baseWebUrl)
        writer.name("myAccountWebUrl")
        stringAdapter.toJson(writer, value.myAccountWebUrl)
        writer.name("myOrdersWebUrl")
        stringAdapter.toJson(writer, value.myOrdersWebUrl)
        writer.name("helpWebUrl")
        stringAdapter.toJson(writer, value.helpWebUrl)
        writer.name("coronaHelpWebUrl")
        stringAdapter.toJson(writer, value.coronaHelpWebUrl)
        writer.name("ukraineWarWebUrl")
        stringAdapter.toJson(writer, value.ukraineWarWebUrl)
        writer.name("impressWebUrl")
        stringAdapter.toJson(writer, value.impressWebUrl)
        writer.name("termsAndConditionsWebUrl")
        stringAdapter.toJson(writer, value.termsAndConditionsWebUrl)
        writer.name("contactFormWebUrl")
        stringAdapter.toJson(writer, value.contactFormWebUrl)
        writer.name("privacyPolicyWebUrl")
        stringAdapter.toJson(writer, value.privacyPolicyWebUrl)
        writer.name("newsletterSettingsWebUrl")
        stringAdapter.toJson(writer, value.newsletterSettingsWebUrl)
        writer.name("checkoutWebUrl")
        stringAdapter.toJson(writer, value.checkoutWebUrl)
        writer.name("deleteAccountFaqWebUrl")
        stringAdapter.toJson(writer, value.deleteAccountFaqWebUrl)
        writer.name("psd2Link")
        stringAdapter.toJson(writer, value.psd2Link)
        writer.name("sustainabilityLearnMoreUrl")
        stringAdapter.toJson(writer, value.sustainabilityLearnMoreUrl)
        writer.name("recommendedRetailPriceHelpUrl")
        stringAdapter.toJson(writer, value.recommendedRetailPriceHelpUrl)
        writer.name("anpcRoLink")
        stringAdapter.toJson(writer, value.anpcRoLink)
        writer.name("cancelPlusMemberShip")
        stringAdapter.toJson(writer, value.cancelPlusMemberShip)
        writer.endObject()
    }
}
