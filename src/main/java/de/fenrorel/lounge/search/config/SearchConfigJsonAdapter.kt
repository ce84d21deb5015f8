/*
 * Converts SearchConfig to and from JSON with Moshi, passing values to per-type adapters that are
 * built once. Reading matches keys against a fixed option list, stores each value and clears that
 * property's bit in a mask. If all eight properties were seen, it calls the primary constructor;
 * otherwise a default-arguments constructor, found by reflection and cached, fills in the rest.
 * Writing emits all eight keys in declaration order.
 */
package de.fenrorel.lounge.search.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import de.fenrorel.lounge.search.config.SearchConfig.SearchFeatureFlag
import java.lang.reflect.Constructor

class SearchConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchConfig>() {
  /**
   * The position of each name in this list is the number selectName returns, and the when branches
   * in fromJson depend on it; reordering the list without changing them would put values into the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feature_flag", "autocomplete_debounce_time",
      "coming_tomorrow_carousel_enabled", "history_enabled", "history_max_entries",
      "suggested_brands_enabled", "suggested_brands_grid_items_limit", "title_images")

  private val featureFlagAdapter: JsonAdapter<SearchFeatureFlag> =
      moshi.adapter(SearchFeatureFlag::class.java, emptySet(), "featureFlag")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "autocompleteDebounceTime")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isComingTomorrowCarouselEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "historyMaxEntries")

  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "titleImages")

  @Volatile
  private var constructorCache: Constructor<SearchConfig>? = null

  override fun fromJson(reader: JsonReader): SearchConfig {
    var featureFlag: SearchFeatureFlag? = null
    // These zero and false values are placeholders; when a key is absent the default constructor
    // replaces them, so autocompleteDebounceTime becomes 500, not 0.
    var autocompleteDebounceTime: Long = 0L
    var isComingTomorrowCarouselEnabled: Boolean = false
    var isHistoryEnabled: Boolean = false
    var historyMaxEntries: Int = 0
    var isSuggestedBrandsEnabled: Boolean = false
    var suggestedBrandsGridItemsLimit: Int = 0
    var titleImages: List<String>? = null
    // Starts with all bits set, meaning every property still needs its default; each key that is
    // read clears its own bit, from bit 0 for feature_flag up to bit 7 for title_images.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Keys not in options are skipped together with their value, so unknown fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails with the exception from Util.missingProperty instead of
          // falling back to the default; a repeated key overwrites the earlier value and clears
          // the same bit again.
          featureFlag = this.featureFlagAdapter.fromJson(reader) ?:
            throw Util.missingProperty("featureFlag", "feature_flag", reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          autocompleteDebounceTime = this.longAdapter.fromJson(reader) ?:
            throw Util.missingProperty("autocompleteDebounceTime", "autocomplete_debounce_time", reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          isComingTomorrowCarouselEnabled = this.booleanAdapter.fromJson(reader) ?:
            throw Util.missingProperty("isComingTomorrowCarouselEnabled",
              "coming_tomorrow_carousel_enabled", reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          isHistoryEnabled = this.booleanAdapter.fromJson(reader) ?:
            throw Util.missingProperty("isHistoryEnabled", "history_enabled", reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          historyMaxEntries = this.intAdapter.fromJson(reader) ?:
            throw Util.missingProperty("historyMaxEntries", "history_max_entries", reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          isSuggestedBrandsEnabled = this.booleanAdapter.fromJson(reader) ?:
            throw Util.missingProperty("isSuggestedBrandsEnabled", "suggested_brands_enabled", reader)
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          suggestedBrandsGridItemsLimit = this.intAdapter.fromJson(reader) ?:
            throw Util.missingProperty("suggestedBrandsGridItemsLimit",
              "suggested_brands_grid_items_limit", reader)
          mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
          titleImages = this.listAdapter.fromJson(reader) ?:
            throw Util.missingProperty("titleImages", "title_images", reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    var localConstructor = this.constructorCache
    // All properties present: call the primary constructor; otherwise fall back to the defaults constructor.
    return if (mask == 0xffffff00.toInt()) {
      // The casts succeed because a full mask means featureFlag and titleImages were both assigned
      // non-null values.
      SearchConfig(featureFlag as SearchFeatureFlag, autocompleteDebounceTime, isComingTomorrowCarouselEnabled,
          isHistoryEnabled, historyMaxEntries, isSuggestedBrandsEnabled,
          suggestedBrandsGridItemsLimit, titleImages as List<String>)
    } else {
      if (localConstructor == null) {
        // The signature is the eight property types followed by an Int mask and the marker type,
        // which is the shape Kotlin generates for a constructor with default arguments.
        localConstructor =
            SearchConfig::class.java.getDeclaredConstructor(SearchFeatureFlag::class.java,
            Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructor
      }
      // A set mask bit makes the constructor use the default for that parameter; with only
      // feature_flag and history_max_entries present, the mask is 0xffffffee, so the other six
      // properties get their defaults.
      localConstructor.newInstance(featureFlag, autocompleteDebounceTime,
          isComingTomorrowCarouselEnabled, isHistoryEnabled, historyMaxEntries,
          isSuggestedBrandsEnabled, suggestedBrandsGridItemsLimit, titleImages, mask, null)
    }
  }

  /**
   * A null value throws, so callers that need nulls must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SearchConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feature_flag")
    this.featureFlagAdapter.toJson(writer, value.featureFlag)
    writer.name("autocomplete_debounce_time")
    this.longAdapter.toJson(writer, value.autocompleteDebounceTime)
    writer.name("coming_tomorrow_carousel_enabled")
    this.booleanAdapter.toJson(writer, value.isComingTomorrowCarouselEnabled)
    writer.name("history_enabled")
    this.booleanAdapter.toJson(writer, value.isHistoryEnabled)
    writer.name("history_max_entries")
    this.intAdapter.toJson(writer, value.historyMaxEntries)
    writer.name("suggested_brands_enabled")
    this.booleanAdapter.toJson(writer, value.isSuggestedBrandsEnabled)
    writer.name("suggested_brands_grid_items_limit")
    this.intAdapter.toJson(writer, value.suggestedBrandsGridItemsLimit)
    writer.name("title_images")
    this.listAdapter.toJson(writer, value.titleImages)
    writer.endObject()
  }

  /**
   * The capacity 34 is the length of "GeneratedJsonAdapter(SearchConfig)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("SearchConfig").append(')') }
}
