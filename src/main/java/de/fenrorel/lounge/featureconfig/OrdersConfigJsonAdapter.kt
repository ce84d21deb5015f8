/*
 * Converts OrdersConfig to and from a JSON object with five keys, using one shared Boolean adapter
 * for the four flags and an Int adapter for the day count. fromJson clears one mask bit per key it
 * reads. It uses the plain constructor only when all five keys appeared. Otherwise it passes the
 * mask to the Kotlin default-argument constructor, which is cached after one reflective lookup.
 * toJson writes all five keys in declaration order.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrdersConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrdersConfig>() {
  /**
   * The position in this list is the index selectName returns and the value the when branches
   * test, so reordering the list means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_delay_message_enabled",
      "pco_order_footer_enabled", "free_returns_day", "order_bundling_m2_enabled",
      "submit_a_claim_button_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDelayMessageEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "freeReturnDays")

  @Volatile
  private var constructorRef: Constructor<OrdersConfig>? = null

  /**
   * The capacity of 34 is the exact length: 21 prefix characters, 12 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrdersConfig").append(')') }

  override fun fromJson(reader: JsonReader): OrdersConfig {
    var isDelayMessageEnabled: Boolean? = false
    var isPCOFooterEnabled: Boolean? = false
    // The 0 is only a placeholder. If free_returns_day is absent, its bit stays set and the
    // constructor substitutes 31.
    var freeReturnDays: Int? = 0
    var isOrderBundlingM2Enabled: Boolean? = false
    var isSubmitClaimEnabled: Boolean? = false
    // Bit n stands for constructor parameter n, so the five fields use bits 0 through 4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for any of the five keys throws rather than taking the
            // default.
            isDelayMessageEnabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isDelayMessageEnabled", "order_delay_message_enabled",
                    reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            isPCOFooterEnabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isPCOFooterEnabled", "pco_order_footer_enabled", reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            freeReturnDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeReturnDays",
                "free_returns_day", reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            isOrderBundlingM2Enabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isOrderBundlingM2Enabled", "order_bundling_m2_enabled",
                    reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            isSubmitClaimEnabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isSubmitClaimEnabled", "submit_a_claim_button_enabled",
                    reader)
            mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has every bit set except the lowest five, which means all five keys were read.
    if (mask == 0xffffffe0.toInt()) {
      return OrdersConfig(
        freeReturnDays = freeReturnDays!!,
        isDelayMessageEnabled = isDelayMessageEnabled!!,
        isPCOFooterEnabled = isPCOFooterEnabled!!,
        isOrderBundlingM2Enabled = isOrderBundlingM2Enabled!!,
        isSubmitClaimEnabled = isSubmitClaimEnabled!!
      )
    }
    // Example: with only free_returns_day present the mask is 0xfffffffb. Bits 0, 1, 3 and 4 stay
    // set, so those flags default to false while freeReturnDays keeps the parsed value.
    val localConstructor = constructorRef
    val constructor = if (localConstructor == null) {
        // The signature lists the five parameters, then the int mask and the marker argument that
        // the default-argument constructor takes.
        val constructor = OrdersConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Concurrent first calls may each do the lookup and store the result; later calls reuse
        // the stored constructor.
        constructorRef = constructor
        constructor
    } else localConstructor
    return constructor.newInstance(isDelayMessageEnabled, isPCOFooterEnabled, freeReturnDays,
        isOrderBundlingM2Enabled, isSubmitClaimEnabled, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: OrdersConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_delay_message_enabled")
    booleanAdapter.toJson(writer, value_.isDelayMessageEnabled)
    writer.name("pco_order_footer_enabled")
    booleanAdapter.toJson(writer, value_.isPCOFooterEnabled)
    writer.name("free_returns_day")
    intAdapter.toJson(writer, value_.freeReturnDays)
    writer.name("order_bundling_m2_enabled")
    booleanAdapter.toJson(writer, value_.isOrderBundlingM2Enabled)
    writer.name("submit_a_claim_button_enabled")
    booleanAdapter.toJson(writer, value_.isSubmitClaimEnabled)
    writer.endObject()
  }
}
