/*
 * Converts AccountConfig to and from a JSON object. fromJson matches keys by their index in
 * options, skips unknown keys, and tracks which known keys appeared in a bit mask. It then calls
 * the primary constructor or a cached reflective defaults constructor, which applies the class
 * defaults for absent keys. toJson always writes both keys.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AccountConfig>() {
    /**
     * The key order fixes the index that selectName returns, and so the case numbers and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_deletion_faq_enabled", "account_tab_headlines_enabled")
    /**
     * One Boolean adapter serves both properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDeletionFaqEnabled")
    /**
     * Filled by the first call that misses a key; a race between threads only repeats the same
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<AccountConfig>? = null

    override fun fromJson(reader: JsonReader): AccountConfig {
        var isDeletionFaqEnabled : Boolean? = false
        var isAccountTabHeadlinesEnabled : Boolean? = false
        // Every bit starts set; clearing bit n records that key n was present in the JSON.
        var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    -1 -> {
        reader.skipName()
    reader.skipValue()
    }
    0 -> {
        // An explicit JSON null throws instead of falling back to the default.
        isDeletionFaqEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeletionFaqEnabled", "account_deletion_faq_enabled", reader)
    mask0 = mask0 and 0xfffffffe.toInt()
    }
    1 -> {
        isAccountTabHeadlinesEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAccountTabHeadlinesEnabled", "account_tab_headlines_enabled", reader)
    mask0 = mask0 and 0xfffffffd.toInt()
    }
}
    }
    reader.endObject()
    // Both bits cleared means both keys were read, so the primary constructor is called directly;
    // otherwise the defaults constructor fills the missing properties from the mask.
    if (mask0 == 0xfffffffc.toInt()) {
    return AccountConfig(
    isDeletionFaqEnabled = isDeletionFaqEnabled!!,
    isAccountTabHeadlinesEnabled = isAccountTabHeadlinesEnabled!!
    )
} else {
    var localConstructor: Constructor<AccountConfig>? = this.cachedConstructor
    if (localConstructor == null) {
    // Parameters are the two Boolean properties, then the mask int, then the marker.
    localConstructor = AccountConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.cachedConstructor = localConstructor
}
    // Example: a JSON object with only account_deletion_faq_enabled true clears bit 0, giving
    // mask0 0xfffffffe; bit 1 is still set, so isAccountTabHeadlinesEnabled takes its declared
    // default of false.
    return localConstructor!!.newInstance(
    isDeletionFaqEnabled, isAccountTabHeadlinesEnabled, mask0, null
    )
}
    }

    override fun toJson(writer: JsonWriter, value_: AccountConfig?) {
    if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
    // Both keys are written every time, even when they hold the default values.
    writer.beginObject()
    writer.name("account_deletion_faq_enabled")
    booleanAdapter.toJson(writer, value_.isDeletionFaqEnabled)
    writer.name("account_tab_headlines_enabled")
    booleanAdapter.toJson(writer, value_.isAccountTabHeadlinesEnabled)
    writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountConfig)"
    }
}
