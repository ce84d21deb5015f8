/*
 * Converts Links to and from a JSON object whose keys are listed in options. fromJson reads the
 * object in one pass, keeping each recognised value in a local, clearing that key's bit in mask0
 * and skipping any other key. After the closing brace it calls the plain Links constructor if all
 * 17 keys appeared, or else the defaults constructor with mask0. toJson writes the 17 keys in the
 * same order. A key's position in options, its when branch, its mask bit and its constructor
 * argument position must all agree.
 */
package de.fenrorel.lounge.config.data

class LinksJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Links>() {
    /**
     * selectName returns index i for the i-th key here, and branch i clears bit i. Inserting a key
     * in the middle shifts every later index, branch and mask constant, as well as the all-present
     * value compared after the loop.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
			"help",
			"impress",
			"terms",
			"contact",
			"privacy",
			"checkout",
			"myaccount",
			"myaccount_newsletter",
			"myaccount_order",
			"corona_help",
			"ukraine_war_link",
			"account_deletion_help",
			"psd2_help",
			"sustainability_learn_more",
			"recommended_retail_price_help",
			"anpc_ro_link",
			"cancel_plus_membership"
		)

    /**
     * One shared adapter serves all 17 String? properties, since none of them carries a qualifier
     * annotation.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "help")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<Links>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Links)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Links {
        @Suppress("NAME_SHADOWING") var reader = reader
        // Locals start as null and change only when their key is read, so absent keys reach the
        // constructor as null. That matches the Links defaults, but the mask still decides which
        // constructor runs.
        var help: String? = null
        var impress: String? = null
        var terms: String? = null
        var contact: String? = null
        var privacy: String? = null
        var checkout: String? = null
        var myAccount: String? = null
        var myAccountNewsletter: String? = null
        var myAccountOrder: String? = null
        var coronaHelp: String? = null
        // The local is ukraineWarLinks while the property is ukraineWarLink. Only its position in
        // the constructor calls ties them together.
        var ukraineWarLinks: String? = null
        var deleteAccount: String? = null
        var psd2Link: String? = null
        var sustainabilityLearnMore: String? = null
        var recommendedRetailPriceHelp: String? = null
        var anpcRoLink: String? = null
        var cancelPlusMembership: String? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    help = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for help. Index n clears bit n; for example, index 8,
                    // myaccount_order, uses 0xfffffeff, which is -1 without bit 8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    impress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    contact = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    privacy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    checkout = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    myAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    myAccountNewsletter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    myAccountOrder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    coronaHelp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    ukraineWarLinks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    deleteAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    psd2Link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    sustainabilityLearnMore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    recommendedRetailPriceHelp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    anpcRoLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    cancelPlusMembership = nullableStringAdapter.fromJson(reader)
                    // Bit 16 is the last one used. Bits 17 to 31 are never cleared and stay set in
                    // every mask0 value.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown key changes no property.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The instance is built only after the whole object has been
        // read.
        reader.endObject()
        // 0xfffe0000 is -1 with bits 0 to 16 cleared. It is reached only when all 17 keys
        // appeared, explicit JSON nulls included, so no default is needed.
        if (mask0 == 0xfffe0000.toInt()) {
            return Links(
				help,
				impress,
				terms,
				contact,
				privacy,
				checkout,
				myAccount,
				myAccountNewsletter,
				myAccountOrder,
				coronaHelp,
				ukraineWarLinks,
				deleteAccount,
				psd2Link,
				sustainabilityLearnMore,
				recommendedRetailPriceHelp,
				anpcRoLink,
				cancelPlusMembership
			)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = this.constructorRef ?: Links::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer.TYPE,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Takes the 17 values, then mask0, then null for the marker parameter. Each parameter
            // whose bit is still set gets its default. For example, JSON with only help and terms
            // leaves mask0 at 0xfffffffa, so those two come from the JSON and the other 15 get
            // their default of null.
            return localConstructor.newInstance(
				help,
				impress,
				terms,
				contact,
				privacy,
				checkout,
				myAccount,
				myAccountNewsletter,
				myAccountOrder,
				coronaHelp,
				ukraineWarLinks,
				deleteAccount,
				psd2Link,
				sustainabilityLearnMore,
				recommendedRetailPriceHelp,
				anpcRoLink,
				cancelPlusMembership,
				mask0,
				null
			)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Links?) {
        // Throws before anything is written, so the writer is untouched when the value is null.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the 17 keys in the order of options, under the same JSON names that fromJson
        // accepts, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("help")
        nullableStringAdapter.toJson(writer, value_.help)
        writer.name("impress")
        nullableStringAdapter.toJson(writer, value_.impress)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.terms)
        writer.name("contact")
        nullableStringAdapter.toJson(writer, value_.contact)
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value_.privacy)
        writer.name("checkout")
        nullableStringAdapter.toJson(writer, value_.checkout)
        writer.name("myaccount")
        nullableStringAdapter.toJson(writer, value_.myAccount)
        writer.name("myaccount_newsletter")
        nullableStringAdapter.toJson(writer, value_.myAccountNewsletter)
        writer.name("myaccount_order")
        nullableStringAdapter.toJson(writer, value_.myAccountOrder)
        writer.name("corona_help")
        nullableStringAdapter.toJson(writer, value_.coronaHelp)
        // The value comes from the property ukraineWarLink, which is filled from the local
        // ukraineWarLinks at construction.
        writer.name("ukraine_war_link")
        nullableStringAdapter.toJson(writer, value_.ukraineWarLink)
        writer.name("account_deletion_help")
        nullableStringAdapter.toJson(writer, value_.deleteAccount)
        writer.name("psd2_help")
        nullableStringAdapter.toJson(writer, value_.psd2Link)
        writer.name("sustainability_learn_more")
        nullableStringAdapter.toJson(writer, value_.sustainabilityLearnMore)
        writer.name("recommended_retail_price_help")
        nullableStringAdapter.toJson(writer, value_.recommendedRetailPriceHelp)
        writer.name("anpc_ro_link")
        nullableStringAdapter.toJson(writer, value_.anpcRoLink)
        writer.name("cancel_plus_membership")
        nullableStringAdapter.toJson(writer, value_.cancelPlusMembership)
        // Closes the object after the last key, cancel_plus_membership.
        writer.endObject()
    }
}
