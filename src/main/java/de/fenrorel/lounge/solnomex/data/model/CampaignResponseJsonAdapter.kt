/*
 * Converts CampaignResponse to and from a JSON object with snake_case keys, handing each property
 * to a Moshi adapter obtained once in the constructor. fromJson reads keys in any order, records
 * in a bit mask which of the 15 known keys appeared, and skips all other keys. When every key
 * appeared it calls the constructor directly. Otherwise it uses a constructor found by reflection
 * that takes the mask, so that Kotlin can fill in defaults for the missing properties, and it
 * caches that constructor in constructorRef. toJson writes all 15 keys in the fixed order of the
 * options list.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CampaignResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CampaignResponse>() {

  /**
   * The position of each name is the index selectName returns and also the bit cleared in mask0
   * (delivery_promise is bit 0, media is bit 14), so reordering or inserting a name means changing
   * both the when branches and the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "delivery_promise",
    "campaign_id",
    "ends_at",
    "starts_at",
    "discount",
    "images",
    "name",
    "options",
    "tab_ids",
    "url_path",
    "has_logo",
    "showstopper_ids",
    "plus_benefit",
    "brands",
    "media"
  )

  private val nullableDeliveryPromiseResponseAdapter: JsonAdapter<DeliveryPromiseResponse?> =
    moshi.adapter(
      DeliveryPromiseResponse::class.java,
      emptySet(), "deliveryPromise"
    )

  /**
   * Shared by campaign_id, ends_at, starts_at, name and url_path; the third argument only names
   * the property in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "campaignId")

  private val nullableCampaignDiscountResponseAdapter: JsonAdapter<CampaignDiscountResponse?> =
    moshi.adapter(CampaignDiscountResponse::class.java, emptySet(), "discount")

  private val nullableCampaignImageDataResponseAdapter: JsonAdapter<CampaignImageDataResponse?> =
    moshi.adapter(CampaignImageDataResponse::class.java, emptySet(), "images")

  private val nullableCampaignOptionsResponseAdapter: JsonAdapter<CampaignOptionsResponse?> =
    moshi.adapter(CampaignOptionsResponse::class.java, emptySet(), "options")

  /**
   * Shared by tab_ids, showstopper_ids and brands; the parameterized List<String> type tells Moshi
   * the element type despite erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tabIds")

  /**
   * The boxed Boolean class lets a JSON null or a missing has_logo stay null instead of requiring
   * a primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLogo")

  private val nullablePlusBenefitResponseAdapter: JsonAdapter<PlusBenefitResponse?> =
    moshi.adapter(PlusBenefitResponse::class.java, emptySet(), "plusBenefit")

  private val nullableCampaignMediaSetResponseAdapter: JsonAdapter<CampaignMediaSetResponse?> =
    moshi.adapter(CampaignMediaSetResponse::class.java, emptySet(), "mediaSet")

  @Volatile
  private var constructorRef: Constructor<CampaignResponse>? = null

  override fun fromJson(reader: JsonReader): CampaignResponse {
    var deliveryPromise: DeliveryPromiseResponse? = null
    var campaignId: String? = null
    var endTime: String? = null
    var startTime: String? = null
    var discount: CampaignDiscountResponse? = null
    var images: CampaignImageDataResponse? = null
    var name: String? = null
    var options: CampaignOptionsResponse? = null
    var tabIds: List<String>? = null
    var urlPath: String? = null
    var hasLogo: Boolean? = null
    var showstopperIds: List<String>? = null
    var plusBenefit: PlusBenefitResponse? = null
    var brands: List<String>? = null
    var mediaSet: CampaignMediaSetResponse? = null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1; a key repeated within one object overwrites the earlier value,
      // and clearing its bit again changes nothing.
      when (reader.selectName(this.options)) {
        0 -> {
          deliveryPromise = this.nullableDeliveryPromiseResponseAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null is passed through rather than
          // replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          campaignId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          endTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          startTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          discount = this.nullableCampaignDiscountResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          images = this.nullableCampaignImageDataResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          options = this.nullableCampaignOptionsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          tabIds = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          urlPath = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hasLogo = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          showstopperIds = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          plusBenefit = this.nullablePlusBenefitResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          brands = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          mediaSet = this.nullableCampaignMediaSetResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 has bits 0–14 cleared, meaning all 15 keys were present. Example: an object
    // without "media" leaves bit 14 set, giving 0xffffc000, so the reflective branch runs and
    // mediaSet takes whatever default the constructor declares.
    return if (mask0 == 0xffff8000.toInt()) {
      CampaignResponse(
        deliveryPromise = deliveryPromise,
        campaignId = campaignId,
        endTime = endTime,
        startTime = startTime,
        discount = discount,
        images = images,
        name = name,
        options = options,
        tabIds = tabIds,
        urlPath = urlPath,
        hasLogo = hasLogo,
        showstopperIds = showstopperIds,
        plusBenefit = plusBenefit,
        brands = brands,
        mediaSet = mediaSet
      )
    } else {
      // The parameter types must match CampaignResponse's primary constructor in order, followed
      // by the int mask and the DefaultConstructorMarker that Kotlin appends to its
      // defaults-applying constructor; any mismatch throws NoSuchMethodException on first use.
      val localConstructor: Constructor<CampaignResponse> = this.constructorRef ?:
        CampaignResponse::class.java.getDeclaredConstructor(
          DeliveryPromiseResponse::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          CampaignDiscountResponse::class.java,
          CampaignImageDataResponse::class.java,
          String::class.java,
          CampaignOptionsResponse::class.java,
          List::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          List::class.java,
          PlusBenefitResponse::class.java,
          List::class.java,
          CampaignMediaSetResponse::class.java,
          Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Set bits in mask0 tell this constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
        deliveryPromise,
        campaignId,
        endTime,
        startTime,
        discount,
        images,
        name,
        options,
        tabIds,
        urlPath,
        hasLogo,
        showstopperIds,
        plusBenefit,
        brands,
        mediaSet,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CampaignResponse?) {
    // A null value is rejected, so nullable callers need nullSafe(). Every property is written,
    // null or not; whether null-valued keys reach the output depends on the writer's
    // serializeNulls setting.
    val value_: CampaignResponse = value ?: throw
      NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("delivery_promise")
    this.nullableDeliveryPromiseResponseAdapter.toJson(writer, value_.deliveryPromise)
    writer.name("campaign_id")
    this.nullableStringAdapter.toJson(writer, value_.campaignId)
    writer.name("ends_at")
    this.nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("starts_at")
    this.nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("discount")
    this.nullableCampaignDiscountResponseAdapter.toJson(writer, value_.discount)
    writer.name("images")
    this.nullableCampaignImageDataResponseAdapter.toJson(writer, value_.images)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("options")
    this.nullableCampaignOptionsResponseAdapter.toJson(writer, value_.options)
    writer.name("tab_ids")
    this.nullableListOfStringAdapter.toJson(writer, value_.tabIds)
    writer.name("url_path")
    this.nullableStringAdapter.toJson(writer, value_.urlPath)
    writer.name("has_logo")
    this.nullableBooleanAdapter.toJson(writer, value_.hasLogo)
    writer.name("showstopper_ids")
    this.nullableListOfStringAdapter.toJson(writer, value_.showstopperIds)
    writer.name("plus_benefit")
    this.nullablePlusBenefitResponseAdapter.toJson(writer, value_.plusBenefit)
    writer.name("brands")
    this.nullableListOfStringAdapter.toJson(writer, value_.brands)
    // mediaSet goes out under "media", the same key fromJson reads at index 14.
    writer.name("media")
    this.nullableCampaignMediaSetResponseAdapter.toJson(writer, value_.mediaSet)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CampaignResponse").append(')')
  }
}
