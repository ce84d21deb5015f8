/*
 * Converts CatalogConfig to and from a JSON object with eight known keys. fromJson reads each key
 * it recognises, skips any others, and clears one mask bit per key read. If all eight keys were
 * read it calls the constructor directly. Otherwise it uses a reflective defaults constructor,
 * cached in a volatile field, which fills the missing properties from the class defaults. toJson
 * writes all eight keys in a fixed order.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogConfig>() {
    /**
     * The position of each name is the index that selectName returns, and that index picks both
     * the when branch and the mask bit; reordering this list without updating both breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaign_last_hour_threshold", "backend_driven_pagination_enabled",
        "dev_gpsr_mock_enabled", "recycleview_pool_enabled", "exposed_filters_enabled",
        "exposed_filters_parent_clickable", "exposed_categories_second_line_level",
        "compose_article_list_enabled"
    )
    /**
     * The Int adapter serves both Int properties and the Boolean adapter serves all six flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lastHoursThreshold")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "backendDrivenPaginationEnabled")
    /**
     * Shared by all fromJson calls; it is looked up only on the first call that misses a key.
     */
    @Volatile
    private var cachedConstructor: Constructor<CatalogConfig>? = null

    override fun fromJson(reader: JsonReader): CatalogConfig {
        // These starting values are placeholders: when a key is missing its mask bit stays set and
        // the defaults constructor replaces the value with the declared default.
        var lastHoursThreshold : Int? = 0
        var backendDrivenPaginationEnabled : Boolean? = false
        var devGpsrMockEnabled : Boolean? = false
        var recycleViewPoolEnabled : Boolean? = false
        var isExposedFiltersEnabled : Boolean? = false
        var isExposedFilterParentClickable : Boolean? = false
        var exposedFiltersSecondLineLevel : Int? = 0
        var isComposeArticleListEnabled : Boolean? = false
        // Bit n stays set until key n of options is read.
        var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    -1 -> {
        reader.skipName()
    reader.skipValue()
    }
    0 -> {
        // An explicit JSON null throws, naming both the property and the JSON key.
        lastHoursThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastHoursThreshold", "campaign_last_hour_threshold", reader)
    mask0 = mask0 and 0xfffffffe.toInt()
    }
    1 -> {
        backendDrivenPaginationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backendDrivenPaginationEnabled", "backend_driven_pagination_enabled", reader)
    mask0 = mask0 and 0xfffffffd.toInt()
    }
    2 -> {
        devGpsrMockEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devGpsrMockEnabled", "dev_gpsr_mock_enabled", reader)
    mask0 = mask0 and 0xfffffffb.toInt()
    }
    3 -> {
        recycleViewPoolEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recycleViewPoolEnabled", "recycleview_pool_enabled", reader)
    mask0 = mask0 and 0xfffffff7.toInt()
    }
    4 -> {
        isExposedFiltersEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExposedFiltersEnabled", "exposed_filters_enabled", reader)
    mask0 = mask0 and 0xffffffef.toInt()
    }
    5 -> {
        isExposedFilterParentClickable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExposedFilterParentClickable", "exposed_filters_parent_clickable", reader)
    mask0 = mask0 and 0xffffffdf.toInt()
    }
    6 -> {
        exposedFiltersSecondLineLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposedFiltersSecondLineLevel", "exposed_categories_second_line_level", reader)
    mask0 = mask0 and 0xffffffbf.toInt()
    }
    7 -> {
        isComposeArticleListEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isComposeArticleListEnabled", "compose_article_list_enabled", reader)
    mask0 = mask0 and 0xffffff7f.toInt()
    }
}
    }
    reader.endObject()
    // 0xffffff00 has bits 0 through 7 clear, so this branch runs only when all eight keys were
    // present.
    if (mask0 == 0xffffff00.toInt()) {
    return CatalogConfig(
    lastHoursThreshold = lastHoursThreshold!!,
    backendDrivenPaginationEnabled = backendDrivenPaginationEnabled!!,
    devGpsrMockEnabled = devGpsrMockEnabled!!,
    recycleViewPoolEnabled = recycleViewPoolEnabled!!,
    isExposedFiltersEnabled = isExposedFiltersEnabled!!,
    isExposedFilterParentClickable = isExposedFilterParentClickable!!,
    exposedFiltersSecondLineLevel = exposedFiltersSecondLineLevel!!,
    isComposeArticleListEnabled = isComposeArticleListEnabled!!
    )
} else {
    var localConstructor: Constructor<CatalogConfig>? = this.cachedConstructor
    if (localConstructor == null) {
    // The types are the eight properties in declaration order, followed by the mask int and the
    // marker; they must match CatalogConfig's constructor, or the lookup throws.
    localConstructor = CatalogConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.cachedConstructor = localConstructor
}
    // Example: the object {"campaign_last_hour_threshold": 12} clears only bit 0, so mask0 is
    // 0xfffffffe; the result has lastHoursThreshold 12, while exposedFiltersSecondLineLevel
    // becomes 4 and every flag becomes false from the defaults.
    return localConstructor!!.newInstance(
    lastHoursThreshold, backendDrivenPaginationEnabled, devGpsrMockEnabled,
    recycleViewPoolEnabled, isExposedFiltersEnabled, isExposedFilterParentClickable,
    exposedFiltersSecondLineLevel, isComposeArticleListEnabled, mask0, null
    )
}
    }

    override fun toJson(writer: JsonWriter, value_: CatalogConfig?) {
    if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
    // Every key is written, including those that hold default values, in the same order as
    // options.
    writer.beginObject()
    writer.name("campaign_last_hour_threshold")
    intAdapter.toJson(writer, value_.lastHoursThreshold)
    writer.name("backend_driven_pagination_enabled")
    booleanAdapter.toJson(writer, value_.backendDrivenPaginationEnabled)
    writer.name("dev_gpsr_mock_enabled")
    booleanAdapter.toJson(writer, value_.devGpsrMockEnabled)
    writer.name("recycleview_pool_enabled")
    booleanAdapter.toJson(writer, value_.recycleViewPoolEnabled)
    writer.name("exposed_filters_enabled")
    booleanAdapter.toJson(writer, value_.isExposedFiltersEnabled)
    writer.name("exposed_filters_parent_clickable")
    booleanAdapter.toJson(writer, value_.isExposedFilterParentClickable)
    writer.name("exposed_categories_second_line_level")
    intAdapter.toJson(writer, value_.exposedFiltersSecondLineLevel)
    writer.name("compose_article_list_enabled")
    booleanAdapter.toJson(writer, value_.isComposeArticleListEnabled)
    writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CatalogConfig)"
    }
}
