/*
 * Converts OrderDetailsResponse to and from JSON with Moshi, mapping snake_case keys to its
 * properties. The constructor resolves one delegate adapter per value type from the given Moshi
 * and shares each one across every property of that type. fromJson walks the object once, collects
 * values in locals and builds the response only after the object closes. toJson writes all
 * twenty-four keys in the same order as the options table. Only order_number is required; every
 * other property may be absent or null.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.data.rest.json.Money

class OrderDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsResponse>() {

    /**
     * Key table for selectName: the position of each name is the branch index in fromJson, so
     * inserting, removing or reordering a name here means renumbering the when branches, otherwise
     * values land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_number",
        "sales_channel",
        "customer_number",
        "payment_method",
        "delivery_address",
        "billing_address",
        "items",
        "grand_total",
        "gross_retail_total",
        "gross_discount_total",
        "total_savings",
        "total_tax",
        "gross_shipping_total",
        "creation_date",
        "order_state",
        "order_return_state",
        "order_cancellation_state",
        "is_order_returnable",
        "order_cancellability_state",
        "tracking_number",
        "tracking_link",
        "order_delivery_date_from",
        "order_delivery_date_to",
        "is_label_downloadable"
    )

    /**
     * Non-null typed view of the String adapter, used only for order_number; the explicit null
     * check in fromJson is what actually enforces that the value is present.
     */
    private val orderNumberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderNumber")

    /**
     * Shared by sales_channel, customer_number, creation_date, both tracking keys and both
     * delivery date keys; the label passed here is just the first property it serves.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "salesChannel")

    private val paymentMethodAdapter: JsonAdapter<PaymentMethod?> =
        moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

    /**
     * Serves both delivery_address and billing_address.
     */
    private val userAddressAdapter: JsonAdapter<UserAddress?> =
        moshi.adapter(UserAddress::class.java, emptySet(), "deliveryAddress")

    private val itemsAdapter: JsonAdapter<List<OrderArticle>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderArticle::class.java),
            emptySet(), "items")

    /**
     * One instance handles all six money totals, from grand_total through gross_shipping_total.
     */
    private val moneyAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "grandTotal")

    private val orderStateAdapter: JsonAdapter<OrderState?> =
        moshi.adapter(OrderState::class.java, emptySet(), "orderState")

    private val returnStateAdapter: JsonAdapter<OrderReturnState?> =
        moshi.adapter(OrderReturnState::class.java, emptySet(), "returnState")

    private val cancellationStateAdapter: JsonAdapter<OrderCancellationState?> =
        moshi.adapter(OrderCancellationState::class.java, emptySet(), "cancellationState")

    /**
     * javaObjectType asks for the boxed Boolean type, which can hold null as the Boolean? locals
     * need; shared by is_order_returnable and is_label_downloadable.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReturnable")

    private val cancelabilityAdapter: JsonAdapter<OrderCancelability?> =
        moshi.adapter(OrderCancelability::class.java, emptySet(), "cancelability")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsResponse)"

    override fun fromJson(reader: JsonReader): OrderDetailsResponse {
        // Every local starts null, so a key that never appears leaves its property null in the
        // result.
        var orderNumber: String? = null
        var salesChannel: String? = null
        var customerNumber: String? = null
        var paymentMethod: PaymentMethod? = null
        var deliveryAddress: UserAddress? = null
        var billingAddress: UserAddress? = null
        var items: List<OrderArticle>? = null
        var grandTotal: Money? = null
        var grossRetailTotal: Money? = null
        var grossDiscountTotal: Money? = null
        var totalSavings: Money? = null
        var totalTax: Money? = null
        var grossShippingTotal: Money? = null
        var creationDate: String? = null
        var orderState: OrderState? = null
        var returnState: OrderReturnState? = null
        var cancellationState: OrderCancellationState? = null
        var isReturnable: Boolean? = null
        var cancelability: OrderCancelability? = null
        var trackingNumber: String? = null
        var trackingLink: String? = null
        var deliveryDateFrom: String? = null
        var deliveryDateTo: String? = null
        var isLabelDownloadable: Boolean? = null

        // Fields may arrive in any order, and a repeated key overwrites the earlier value because
        // each branch simply reassigns its local.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderNumber = orderNumberAdapter.fromJson(reader)
                    // Rejects an explicit null for the required order number immediately, with an
                    // error naming the Kotlin property, the JSON key and the reader path.
                    if (orderNumber == null) {
                        throw Util.unexpectedNull("orderNumber", "order_number", reader)
                    }
                }

                1 -> salesChannel = stringAdapter.fromJson(reader)
                2 -> customerNumber = stringAdapter.fromJson(reader)
                3 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
                4 -> deliveryAddress = userAddressAdapter.fromJson(reader)
                5 -> billingAddress = userAddressAdapter.fromJson(reader)
                6 -> items = itemsAdapter.fromJson(reader)
                7 -> grandTotal = moneyAdapter.fromJson(reader)
                8 -> grossRetailTotal = moneyAdapter.fromJson(reader)
                9 -> grossDiscountTotal = moneyAdapter.fromJson(reader)
                10 -> totalSavings = moneyAdapter.fromJson(reader)
                11 -> totalTax = moneyAdapter.fromJson(reader)
                12 -> grossShippingTotal = moneyAdapter.fromJson(reader)
                13 -> creationDate = stringAdapter.fromJson(reader)
                14 -> orderState = orderStateAdapter.fromJson(reader)
                15 -> returnState = returnStateAdapter.fromJson(reader)
                16 -> cancellationState = cancellationStateAdapter.fromJson(reader)
                17 -> isReturnable = booleanAdapter.fromJson(reader)
                18 -> cancelability = cancelabilityAdapter.fromJson(reader)
                19 -> trackingNumber = stringAdapter.fromJson(reader)
                20 -> trackingLink = stringAdapter.fromJson(reader)
                21 -> deliveryDateFrom = stringAdapter.fromJson(reader)
                22 -> deliveryDateTo = stringAdapter.fromJson(reader)
                23 -> isLabelDownloadable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a key outside the table, so the name and its whole
                    // value, nested or not, are skipped and unknown server fields do not fail
                    // parsing. Example: an object with order_number A1 plus an extra key holding
                    // an object yields orderNumber A1 and every other property null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed before the result is built, a missing order_number is only
        // detected after the whole object has been read.
        reader.endObject()

        // Arguments are positional and must follow OrderDetailsResponse's parameter order; many
        // neighbours share a type, so a swap would compile silently. A missing order_number throws
        // here through missingProperty.
        return OrderDetailsResponse(
            orderNumber ?: throw Util.missingProperty("orderNumber", "order_number", reader),
            salesChannel,
            customerNumber,
            paymentMethod,
            deliveryAddress,
            billingAddress,
            items,
            grandTotal,
            grossRetailTotal,
            grossDiscountTotal,
            totalSavings,
            totalTax,
            grossShippingTotal,
            creationDate,
            orderState,
            returnState,
            cancellationState,
            isReturnable,
            cancelability,
            trackingNumber,
            trackingLink,
            deliveryDateFrom,
            deliveryDateTo,
            isLabelDownloadable
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailsResponse?) {
        // Null input is refused; callers that need to write null use the nullSafe wrapper named in
        // the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options-table order; null properties still go to their adapters,
        // so whether they appear as null or are dropped depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("order_number")
        orderNumberAdapter.toJson(writer, value.orderNumber)

        writer.name("sales_channel")
        stringAdapter.toJson(writer, value.salesChannel)

        writer.name("customer_number")
        stringAdapter.toJson(writer, value.customerNumber)

        writer.name("payment_method")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)

        writer.name("delivery_address")
        userAddressAdapter.toJson(writer, value.deliveryAddress)

        writer.name("billing_address")
        userAddressAdapter.toJson(writer, value.billingAddress)

        writer.name("items")
        itemsAdapter.toJson(writer, value.items)

        writer.name("grand_total")
        moneyAdapter.toJson(writer, value.grandTotal)

        writer.name("gross_retail_total")
        moneyAdapter.toJson(writer, value.grossRetailTotal)

        writer.name("gross_discount_total")
        moneyAdapter.toJson(writer, value.grossDiscountTotal)

        writer.name("total_savings")
        moneyAdapter.toJson(writer, value.totalSavings)

        writer.name("total_tax")
        moneyAdapter.toJson(writer, value.totalTax)

        writer.name("gross_shipping_total")
        moneyAdapter.toJson(writer, value.grossShippingTotal)

        writer.name("creation_date")
        stringAdapter.toJson(writer, value.creationDate)

        writer.name("order_state")
        orderStateAdapter.toJson(writer, value.orderState)

        writer.name("order_return_state")
        returnStateAdapter.toJson(writer, value.returnState)

        writer.name("order_cancellation_state")
        cancellationStateAdapter.toJson(writer, value.cancellationState)

        writer.name("is_order_returnable")
        booleanAdapter.toJson(writer, value.isReturnable)

        writer.name("order_cancellability_state")
        cancelabilityAdapter.toJson(writer, value.cancelability)

        writer.name("tracking_number")
        stringAdapter.toJson(writer, value.trackingNumber)

        writer.name("tracking_link")
        stringAdapter.toJson(writer, value.trackingLink)

        writer.name("order_delivery_date_from")
        stringAdapter.toJson(writer, value.deliveryDateFrom)

        writer.name("order_delivery_date_to")
        stringAdapter.toJson(writer, value.deliveryDateTo)

        writer.name("is_label_downloadable")
        booleanAdapter.toJson(writer, value.isLabelDownloadable)

        writer.endObject()
    }
}
