/*
 * Converts ConfigoAppConfig to and from a JSON object whose nine member names are listed in
 * options, handing each member to a Moshi adapter that is built once in the constructor. fromJson
 * reads names in any order and skips unknown ones. It records which fields arrived by clearing one
 * bit per field in an Int mask. If all nine arrived it calls the constructor directly; otherwise
 * it passes the mask to Kotlin's defaults constructor, which is found by reflection once and
 * cached, so missing fields get their declared defaults. toJson writes all nine names in a fixed
 * order.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConfigoAppConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigoAppConfig>() {
  /**
   * The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConfigoAppConfig").append(')')
    }


  /**
   * The index of each name here is what selectName returns, and it is also the bit that fromJson
   * clears for that field, so reordering these names means changing the branches and mask
   * constants as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiUrls", "baseUrls", "mediaUrls",
      "webViewUrls", "appControl", "featureConfigs", "abTests", "locale", "configVersion")

  private val apiUrlsAdapter: JsonAdapter<ConfigoApiUrls> = moshi.adapter<ConfigoApiUrls>(ConfigoApiUrls::class.java,
      emptySet(), "apiUrls")

  private val baseUrlsAdapter: JsonAdapter<ConfigoBaseUrls> = moshi.adapter<ConfigoBaseUrls>(ConfigoBaseUrls::class.java,
      emptySet(), "baseUrls")

  private val mediaUrlsAdapter: JsonAdapter<ConfigoMediaUrls> = moshi.adapter<ConfigoMediaUrls>(ConfigoMediaUrls::class.java,
      emptySet(), "mediaUrls")

  private val webViewUrlsAdapter: JsonAdapter<ConfigoWebViewUrls> = moshi.adapter<ConfigoWebViewUrls>(ConfigoWebViewUrls::class.java,
      emptySet(), "webViewUrls")

  private val appControlAdapter: JsonAdapter<ConfigoAppControl> = moshi.adapter<ConfigoAppControl>(ConfigoAppControl::class.java,
      emptySet(), "appControl")

  /**
   * The Map type is built with MutableMap, which maps to java.util.Map at runtime; this one
   * adapter also serves abTests, which has the same type.
   */
  private val featureConfigsAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Any::class.java), emptySet(), "featureConfigs")

  private val localeAdapter: JsonAdapter<ConfigoLocale> = moshi.adapter<ConfigoLocale>(ConfigoLocale::class.java,
      emptySet(), "locale")

  private val configVersionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "configVersion")

  /**
   * Filled by the first fromJson call that lacks a field; Volatile lets a constructor stored by
   * one thread be seen by other threads, which then skip the reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ConfigoAppConfig>? = null

  public override fun fromJson(reader: JsonReader): ConfigoAppConfig? {
    var apiUrls1: ConfigoApiUrls? = null
    var baseUrls1: ConfigoBaseUrls? = null
    var mediaUrls1: ConfigoMediaUrls? = null
    var webViewUrls1: ConfigoWebViewUrls? = null
    var appControl1: ConfigoAppControl? = null
    var featureConfigs1: Map<String, Any>? = null
    var abTests1: Map<String, Any>? = null
    var locale1: ConfigoLocale? = null
    var configVersion1: String? = null
    reader.beginObject()
    // All 32 bits start set, and branch i clears bit i, so after a complete object bits 0 to 8 are
    // zero and mask0 equals 0xfffffe00.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options, and their values of any shape, are discarded, so extra fields do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apiUrls1 = apiUrlsAdapter.fromJson(reader)
          // An explicit JSON null for this field or any of the next seven fails the parse instead
          // of falling back to a default; only configVersion accepts null.
          if (apiUrls1 == null) {
            throw Util.unexpectedNull("apiUrls", "apiUrls", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          baseUrls1 = baseUrlsAdapter.fromJson(reader)
          if (baseUrls1 == null) {
            throw Util.unexpectedNull("baseUrls", "baseUrls", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mediaUrls1 = mediaUrlsAdapter.fromJson(reader)
          if (mediaUrls1 == null) {
            throw Util.unexpectedNull("mediaUrls", "mediaUrls", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          webViewUrls1 = webViewUrlsAdapter.fromJson(reader)
          if (webViewUrls1 == null) {
            throw Util.unexpectedNull("webViewUrls", "webViewUrls", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appControl1 = appControlAdapter.fromJson(reader)
          if (appControl1 == null) {
            throw Util.unexpectedNull("appControl", "appControl", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          featureConfigs1 = featureConfigsAdapter.fromJson(reader)
          if (featureConfigs1 == null) {
            throw Util.unexpectedNull("featureConfigs", "featureConfigs", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          abTests1 = featureConfigsAdapter.fromJson(reader)
          if (abTests1 == null) {
            throw Util.unexpectedNull("abTests", "abTests", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          locale1 = localeAdapter.fromJson(reader)
          if (locale1 == null) {
            throw Util.unexpectedNull("locale", "locale", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // No null check here: a JSON null is stored and still clears bit 8, so the constructor
          // receives null rather than the default.
          configVersion1 = configVersionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Example: an object that lacks only configVersion leaves bit 8 set, which gives 0xffffff00,
    // so the reflective branch runs instead.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ConfigoAppConfig(apiUrls1 as ConfigoApiUrls, baseUrls1 as ConfigoBaseUrls,
          mediaUrls1 as ConfigoMediaUrls, webViewUrls1 as ConfigoWebViewUrls, appControl1 as ConfigoAppControl,
          featureConfigs1 as Map<String, Any>, abTests1 as Map<String, Any>, locale1 as ConfigoLocale,
          configVersion1)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigoAppConfig> = cachedConstructor ?:
          ConfigoAppConfig::class.java.getDeclaredConstructor(ConfigoApiUrls::class.java,
          ConfigoBaseUrls::class.java, ConfigoMediaUrls::class.java,
          ConfigoWebViewUrls::class.java, ConfigoAppControl::class.java,
          MutableMap::class.java, MutableMap::class.java, ConfigoLocale::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { cachedConstructor = it }
      // The arguments mirror the looked-up signature: the nine field values, then the mask, whose
      // set bits make the constructor use the declared default for those parameters, then null for
      // the marker parameter; the nulls still held for missing fields are ignored where their bit
      // is set.
      return localConstructor.newInstance(apiUrls1, baseUrls1, mediaUrls1, webViewUrls1,
          appControl1, featureConfigs1, abTests1, locale1, configVersion1, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigoAppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Names are written in the same order as options, and each goes through the adapter for its
    // type, with the shared map adapter used twice.
    writer.beginObject()
    writer.name("apiUrls")
    apiUrlsAdapter.toJson(writer, value_.apiUrls)
    writer.name("baseUrls")
    baseUrlsAdapter.toJson(writer, value_.baseUrls)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value_.mediaUrls)
    writer.name("webViewUrls")
    webViewUrlsAdapter.toJson(writer, value_.webViewUrls)
    writer.name("appControl")
    appControlAdapter.toJson(writer, value_.appControl)
    writer.name("featureConfigs")
    featureConfigsAdapter.toJson(writer, value_.featureConfigs)
    writer.name("abTests")
    featureConfigsAdapter.toJson(writer, value_.abTests)
    writer.name("locale")
    localeAdapter.toJson(writer, value_.locale)
    writer.name("configVersion")
    configVersionAdapter.toJson(writer, value_.configVersion)
    writer.endObject()
  }
}
