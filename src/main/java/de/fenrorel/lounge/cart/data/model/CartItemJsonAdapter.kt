/*
 * Converts CartItem objects to and from JSON objects with Moshi, using the nineteen keys in the
 * options table. Reading fills one local per key, rejects JSON null for required properties, skips
 * unknown keys, and records in a bitmask which of four defaulted keys appeared. If all four
 * appeared, the primary constructor is called directly; otherwise Kotlin's synthetic
 * default-argument constructor is looked up by reflection, cached, and called with that mask so
 * absent properties take their defaults. Writing emits every key in a fixed order and refuses a
 * null CartItem.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import de.fenrorel.lounge.entity.data.ItemPrice
import de.fenrorel.lounge.solnomex.data.model.Options
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only during construction, to resolve the delegate adapters; afterwards
 * the only state it keeps is the cached constructor.
 */
class CartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItem>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order. Two JSON names differ from their property names: plusEarlyAccess maps to
     * isPlusEarlyAccess and delivery_promise maps to deliveryPromise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configSku",
        "simpleSku",
        "campaignCode",
        "price",
        "size",
        "imageUrl",
        "nameCategoryTag",
        "nameColor",
        "nameShop",
        "brand",
        "brandCode",
        "eventName",
        "sizeType",
        "plusEarlyAccess",
        "delivery_promise",
        "gender",
        "eventOptions",
        "deliveryDateFrom",
        "deliveryDateTo")

    /**
     * One String adapter serves every non-null string property. Non-nullness is enforced at each
     * call site by the ?: throw checks, not by the adapter itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "configSku")

    private val itemPriceAdapter: JsonAdapter<ItemPrice> = moshi.adapter(ItemPrice::class.java,
        emptySet(), "price")

    /**
     * Same String type as stringAdapter, but used only for properties that accept JSON null, so
     * its result is stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * javaObjectType gives the boxed Boolean, which can hold the null that a JSON null produces.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlusEarlyAccess")

    private val nullableCartItemDeliveryPromiseAdapter: JsonAdapter<CartItemDeliveryPromise?> =
        moshi.adapter(CartItemDeliveryPromise::class.java, emptySet(), "deliveryPromise")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "gender")

    private val nullableOptionsAdapter: JsonAdapter<Options?> =
        moshi.adapter(Options::class.java, emptySet(), "eventOptions")

    /**
     * javaObjectType gives the boxed Long, so a JSON null can reach the nullable date properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryDateFrom")

    @Volatile
    private var constructorRef: Constructor<CartItem>? = null

    override fun fromJson(reader: JsonReader): CartItem {
        // Every bit starts set. Bit n stands for constructor parameter n, and a set bit tells the
        // synthetic constructor to use that parameter's default, so a bit is cleared once its key
        // has been read.
        var mask_ = -1
        var configSku: String? = null
        var simpleSku: String? = null
        var campaignCode: String? = null
        var price: ItemPrice? = null
        var size: String? = null
        var imageUrl: String? = null
        var nameCategoryTag: String? = null
        var nameColor: String? = null
        var nameShop: String? = null
        var brand: String? = null
        var brandCode: String? = null
        var eventName: String? = null
        var sizeType: String? = null
        var isPlusEarlyAccess: Boolean? = null
        var deliveryPromise: CartItemDeliveryPromise? = null
        var gender: List<String>? = null
        // This local shadows the options field, which is why the name lookup below must use
        // this.options.
        var options: Options? = null
        var deliveryFromDate: Long? = null
        var deliveryToDate: Long? = null

        reader.beginObject()
        // If a key occurs twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key that is present with a JSON null value fails here with unexpectedNull.
                    // A key that is absent fails later with missingProperty.
                    configSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configSku",
                        "configSku", reader)
                }
                1 -> {
                    simpleSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simpleSku",
                        "simpleSku", reader)
                }
                2 -> {
                    campaignCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignCode", "campaignCode", reader)
                }
                3 -> {
                    price = itemPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                }
                4 -> {
                    size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                        "size", reader)
                }
                // JSON null is accepted here, and no mask bit is touched, so this key has no
                // effect on which constructor is chosen.
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                6 -> {
                    nameCategoryTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nameCategoryTag", "nameCategoryTag", reader)
                }
                7 -> {
                    nameColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameColor",
                        "nameColor", reader)
                }
                8 -> nameShop = nullableStringAdapter.fromJson(reader)
                9 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
                        reader)
                }
                10 -> {
                    brandCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brandCode", "brandCode", reader)
                }
                11 -> eventName = nullableStringAdapter.fromJson(reader)
                12 -> sizeType = nullableStringAdapter.fromJson(reader)
                13 -> isPlusEarlyAccess = nullableBooleanAdapter.fromJson(reader)
                14 -> {
                    deliveryPromise = nullableCartItemDeliveryPromiseAdapter.fromJson(reader)
                    // Clears bit 14 (parameter 14, deliveryPromise). This happens even when the
                    // value was JSON null, so an explicit null replaces the default.
                    mask_ = mask_ and 0xffffbfff.toInt()
                }
                15 -> {
                    gender = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                    // Clears bit 15 for gender, but only after a null list has already been
                    // rejected, so a cleared bit 15 means gender is non-null.
                    mask_ = mask_ and 0xffff7fff.toInt()
                }
                // No bit is ever cleared for this key, so bit 16 stays set, and the final
                // comparison expects it set.
                16 -> options = nullableOptionsAdapter.fromJson(reader)
                17 -> {
                    deliveryFromDate = nullableLongAdapter.fromJson(reader)
                    // Clears bit 17 for deliveryDateFrom, whether the value is a number or null.
                    mask_ = mask_ and 0xfffdffff.toInt()
                }
                18 -> {
                    deliveryToDate = nullableLongAdapter.fromJson(reader)
                    // Clears bit 18 for deliveryDateTo, whether the value is a number or null.
                    mask_ = mask_ and 0xfffbffff.toInt()
                }
                -1 -> {
                    // skipValue consumes the whole value, including any nested object or array, so
                    // an unknown key cannot break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask_ == 0xfff93fff.toInt()) {

            // 0xfff93fff is all ones with only bits 14, 15, 17 and 18 cleared, so this path runs
            // only when all four of those keys were read. Because bit 15 is cleared, gender is
            // known non-null, which is why the cast is valid.
            return CartItem(
                configSku = configSku ?: throw Util.missingProperty("configSku", "configSku", reader),
                simpleSku = simpleSku ?: throw Util.missingProperty("simpleSku", "simpleSku", reader),
                campaignCode = campaignCode ?: throw Util.missingProperty("campaignCode",
                    "campaignCode", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                imageUrl = imageUrl,
                nameCategoryTag = nameCategoryTag ?: throw Util.missingProperty("nameCategoryTag",
                    "nameCategoryTag", reader),
                nameColor = nameColor ?: throw Util.missingProperty("nameColor", "nameColor", reader),
                nameShop = nameShop,
                brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
                brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brandCode", reader),
                eventName = eventName,
                sizeType = sizeType,
                isPlusEarlyAccess = isPlusEarlyAccess,
                deliveryPromise = deliveryPromise,
                gender = gender as List<String>,
                eventOptions = options,
                deliveryDateFrom = deliveryFromDate,
                deliveryDateTo = deliveryToDate,
            )
        } else {
            // Worked example: JSON that has delivery_promise and gender but neither date key ends
            // with mask_ 0xffff3fff, which fails the check above. Bits 17 and 18 stay set, so the
            // constructor fills in both date defaults. The parameter list must match the synthetic
            // constructor exactly: the nineteen properties, then the Int mask, then the marker
            // type.
            val localConstructor: Constructor<CartItem> =
                this.constructorRef ?: CartItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    ItemPrice::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    CartItemDeliveryPromise::class.java,
                    List::class.java,
                    Options::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties still throw missingProperty on this path. mask_ fills the Int
            // slot and null fills the marker slot.
            return localConstructor.newInstance(
                configSku ?: throw Util.missingProperty("configSku", "configSku", reader),
                simpleSku ?: throw Util.missingProperty("simpleSku", "simpleSku", reader),
                campaignCode ?: throw Util.missingProperty("campaignCode", "campaignCode", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                imageUrl,
                nameCategoryTag ?: throw Util.missingProperty("nameCategoryTag", "nameCategoryTag",
                    reader),
                nameColor ?: throw Util.missingProperty("nameColor", "nameColor", reader),
                nameShop,
                brand ?: throw Util.missingProperty("brand", "brand", reader),
                brandCode ?: throw Util.missingProperty("brandCode", "brandCode", reader),
                eventName,
                sizeType,
                isPlusEarlyAccess,
                deliveryPromise,
                gender,
                options,
                deliveryFromDate,
                deliveryToDate,
                mask_,
                null
            )
        }
    }

    /**
     * Delegates and callers must not pass null. Writing a nullable CartItem needs this adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CartItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all nineteen keys in the same order as the options table, using the JSON names.
        // Null properties go through the nullable adapters, and whether a name/null pair is kept
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("configSku")
        stringAdapter.toJson(writer, value_.configSku)
        writer.name("simpleSku")
        stringAdapter.toJson(writer, value_.simpleSku)
        writer.name("campaignCode")
        stringAdapter.toJson(writer, value_.campaignCode)
        writer.name("price")
        itemPriceAdapter.toJson(writer, value_.price)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("nameCategoryTag")
        stringAdapter.toJson(writer, value_.nameCategoryTag)
        writer.name("nameColor")
        stringAdapter.toJson(writer, value_.nameColor)
        writer.name("nameShop")
        nullableStringAdapter.toJson(writer, value_.nameShop)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("brandCode")
        stringAdapter.toJson(writer, value_.brandCode)
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.name("sizeType")
        nullableStringAdapter.toJson(writer, value_.sizeType)
        writer.name("plusEarlyAccess")
        nullableBooleanAdapter.toJson(writer, value_.isPlusEarlyAccess)
        writer.name("delivery_promise")
        nullableCartItemDeliveryPromiseAdapter.toJson(writer, value_.deliveryPromise)
        writer.name("gender")
        listOfStringAdapter.toJson(writer, value_.gender)
        writer.name("eventOptions")
        nullableOptionsAdapter.toJson(writer, value_.eventOptions)
        writer.name("deliveryDateFrom")
        nullableLongAdapter.toJson(writer, value_.deliveryDateFrom)
        writer.name("deliveryDateTo")
        nullableLongAdapter.toJson(writer, value_.deliveryDateTo)
        writer.endObject()
    }

    /**
     * The 30 is only an initial capacity for the builder. The result is always
     * GeneratedJsonAdapter(CartItem).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CartItem").append(')')
    }
}
