/*
 * Converts CampaignTabResponse to and from JSON, reading open_campaigns, tabs, upcoming_campaigns
 * and global_retail_events and skipping unknown keys. Only global_retail_events has a default, so
 * only its presence is tracked in mask0. When it is present the primary constructor is called.
 * When it is absent a cached constructor found by reflection applies the empty-list default. The
 * three nullable lists end up null when they are missing or null in the JSON.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CampaignTabResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CampaignTabResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "open_campaigns",
    "tabs",
    "upcoming_campaigns",
    "global_retail_events"
  )

  /**
   * Reused for both open_campaigns and upcoming_campaigns; elements are decoded by whatever
   * adapter Moshi supplies for CampaignResponse.
   */
  private val nullableListOfCampaignResponseAdapter: JsonAdapter<List<CampaignResponse>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, CampaignResponse::class.java
      ),
      emptySet(), "openCampaigns"
    )

  private val nullableListOfTabResponseAdapter: JsonAdapter<List<TabResponse>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, TabResponse::class.java
      ), emptySet(), "tabs"
    )

  /**
   * Non-null like the property it fills; fromJson turns a JSON null from it into an error instead
   * of storing it.
   */
  private val listOfGlobalRetailEventResponseAdapter: JsonAdapter<List<GlobalRetailEventResponse>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, GlobalRetailEventResponse::class.java
      ), emptySet(), "globalRetailEvents"
    )

  @Volatile
  private var constructorRef: Constructor<CampaignTabResponse>? = null

  override fun fromJson(reader: JsonReader): CampaignTabResponse {
    var openCampaigns: List<CampaignResponse>? = null
    var tabs: List<TabResponse>? = null
    var upcomingCampaigns: List<CampaignResponse>? = null
    var globalRetailEvents: List<GlobalRetailEventResponse>? = null
    // A cleared bit marks a defaulted property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          openCampaigns = this.nullableListOfCampaignResponseAdapter.fromJson(reader)
        }
        1 -> {
          tabs = this.nullableListOfTabResponseAdapter.fromJson(reader)
        }
        2 -> {
          upcomingCampaigns = this.nullableListOfCampaignResponseAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit null is rejected with the exception built by Util.unexpectedNull, naming
          // the property and the JSON key; only a missing key yields the default.
          globalRetailEvents = this.listOfGlobalRetailEventResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
                "globalRetailEvents", "global_retail_events", reader
            )
          // Bit 3 matches globalRetailEvents' position among the constructor parameters, which is
          // the bit the defaults constructor checks.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff7 only when global_retail_events was read, so the cast below sees the
    // non-null list assigned there. If the key is absent, mask0 stays -1; the other set bits
    // belong to parameters without defaults.
    return if (mask0 == 0xfffffff7.toInt()) {
      CampaignTabResponse(
        openCampaigns = openCampaigns,
        tabs = tabs,
        upcomingCampaigns = upcomingCampaigns,
        globalRetailEvents = globalRetailEvents as List<GlobalRetailEventResponse>
      )
    } else {
      val localConstructor: Constructor<CampaignTabResponse> = this.constructorRef ?:
        CampaignTabResponse::class.java.getDeclaredConstructor(
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // globalRetailEvents is null here and bit 3 is set, so the constructor substitutes
      // emptyList().
      localConstructor.newInstance(
        openCampaigns,
        tabs,
        upcomingCampaigns,
        globalRetailEvents,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CampaignTabResponse?) {
    // Throws on a null value; all four keys are written in the order of options.
    val value_: CampaignTabResponse = value ?: throw
      NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("open_campaigns")
    this.nullableListOfCampaignResponseAdapter.toJson(writer, value_.openCampaigns)
    writer.name("tabs")
    this.nullableListOfTabResponseAdapter.toJson(writer, value_.tabs)
    writer.name("upcoming_campaigns")
    this.nullableListOfCampaignResponseAdapter.toJson(writer, value_.upcomingCampaigns)
    writer.name("global_retail_events")
    this.listOfGlobalRetailEventResponseAdapter.toJson(writer, value_.globalRetailEvents)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the built string.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CampaignTabResponse").append(')')
  }
}
