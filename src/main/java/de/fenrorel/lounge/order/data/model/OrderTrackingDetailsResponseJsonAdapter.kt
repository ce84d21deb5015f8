/*
 * Converts between JSON objects and OrderTrackingDetailsResponse values using Moshi's streaming
 * reader and writer. The constructor gets one delegate adapter for each distinct property type
 * from the given Moshi instance. Both directions send every field through these delegates. Reading
 * matches each key to a field by its position in a fixed option list, and writing emits all ten
 * keys in that same order.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderTrackingDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderTrackingDetailsResponse>() {
  /**
   * The positions here are the indices that selectName returns, so the when branches in fromJson
   * depend on this order; for example "carrier_name" is index 3 and fills carrierName. Adding or
   * reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "state", "sub_state", "timestamp", "carrier_name", "tracking_number", "tracking_link",
    "order_delivery_date_from", "order_delivery_date_to", "delivered_at", "metadata")

  /**
   * The empty set means no qualifier annotations, and the last argument only names the property in
   * Moshi's lookup error messages.
   */
  private val nullableOrderVariantStateAdapter: JsonAdapter<OrderVariantState?> =
      moshi.adapter<OrderVariantState?>(OrderVariantState::class.java, emptySet(), "orderState")

  private val nullableOrderSubStateAdapter: JsonAdapter<OrderSubState?> =
      moshi.adapter<OrderSubState?>(OrderSubState::class.java, emptySet(), "orderSubState")

  /**
   * This one nullable String delegate serves all seven string properties, even though its label is
   * only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "timestamp")

  private val nullableOrderTrackingDetailsMetadataResponseAdapter:
      JsonAdapter<OrderTrackingDetailsMetadataResponse?> =
      moshi.adapter<OrderTrackingDetailsMetadataResponse?>(
      OrderTrackingDetailsMetadataResponse::class.java, emptySet(), "deliveryMetadata")

  /**
   * Every local starts as null, so a key missing from the object leaves its property null, and a
   * key repeated in the input keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): OrderTrackingDetailsResponse {
    var orderState: OrderVariantState? = null
    var orderSubState: OrderSubState? = null
    var timestamp: String? = null
    var carrierName: String? = null
    var trackingNumber: String? = null
    var trackingLink: String? = null
    var orderDeliveryEstimationFrom: String? = null
    var orderDeliveryEstimationTo: String? = null
    var deliveredAt: String? = null
    var deliveryMetadata: OrderTrackingDetailsMetadataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderState = nullableOrderVariantStateAdapter.fromJson(reader)
        1 -> orderSubState = nullableOrderSubStateAdapter.fromJson(reader)
        2 -> timestamp = nullableStringAdapter.fromJson(reader)
        3 -> carrierName = nullableStringAdapter.fromJson(reader)
        4 -> trackingNumber = nullableStringAdapter.fromJson(reader)
        5 -> trackingLink = nullableStringAdapter.fromJson(reader)
        6 -> orderDeliveryEstimationFrom = nullableStringAdapter.fromJson(reader)
        7 -> orderDeliveryEstimationTo = nullableStringAdapter.fromJson(reader)
        8 -> deliveredAt = nullableStringAdapter.fromJson(reader)
        9 -> deliveryMetadata = nullableOrderTrackingDetailsMetadataResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed as well, or the reader would not be positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderTrackingDetailsResponse(
        orderState = orderState,
        orderSubState = orderSubState,
        timestamp = timestamp,
        carrierName = carrierName,
        trackingNumber = trackingNumber,
        trackingLink = trackingLink,
        orderDeliveryEstimationFrom = orderDeliveryEstimationFrom,
        orderDeliveryEstimationTo = orderDeliveryEstimationTo,
        deliveredAt = deliveredAt,
        deliveryMetadata = deliveryMetadata
    )
  }

  /**
   * All ten keys are written even when a property is null; whether such a key then appears as null
   * or is dropped depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderTrackingDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    nullableOrderVariantStateAdapter.toJson(writer, value_.orderState)
    writer.name("sub_state")
    nullableOrderSubStateAdapter.toJson(writer, value_.orderSubState)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.name("carrier_name")
    nullableStringAdapter.toJson(writer, value_.carrierName)
    writer.name("tracking_number")
    nullableStringAdapter.toJson(writer, value_.trackingNumber)
    writer.name("tracking_link")
    nullableStringAdapter.toJson(writer, value_.trackingLink)
    writer.name("order_delivery_date_from")
    nullableStringAdapter.toJson(writer, value_.orderDeliveryEstimationFrom)
    writer.name("order_delivery_date_to")
    nullableStringAdapter.toJson(writer, value_.orderDeliveryEstimationTo)
    writer.name("delivered_at")
    nullableStringAdapter.toJson(writer, value_.deliveredAt)
    writer.name("metadata")
    nullableOrderTrackingDetailsMetadataResponseAdapter.toJson(writer, value_.deliveryMetadata)
    writer.endObject()
  }

  /**
   * The capacity of 50 is the exact length of the result: 21 characters of prefix, 28 of type name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OrderTrackingDetailsResponse").append(')') }
}
