/*
 * Models one cart line item for the list adapter: it carries display, pricing, tracking and status
 * fields, derives a stable id by hashing the simple SKU and title, and parcels every field in a
 * fixed order. equals and hashCode cover all fields, including the one mutable flag isOutOfStock,
 * so changing that flag changes both results.
 */
package app.ui.model

import parcel.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.loyalty3.PlusBenefitUiModel
import uimodel.IdentifiableUiModel
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import de.fenrorel.lounge.catalog.data.GarmentType

class CartItem(
	val simpleSku: String,
	val configSku: String,
	val title: String?,
	val trackingTitle: String,
	val price: String,
	val priceOriginal: String,
	val priceInCents: Int,
	val priceInMonetaryUnits: Double,
	val priceInCentsOriginal: Int,
	val trackingDiscountPercentage: Double,
	val unitPrice: Int,
	val unitPriceOriginal: Int,
	val defaultSizeImageUrl: String?,
	val thumbnailImageUrl: String?,
	val color: String?,
	val size: String,
	val garmentType: GarmentType?,
	val quantity: Int,
	val campaignId: String,
	val campaignName: String?,
	val brand: String?,
	val category: String?,
	val gender: String?,
	val brandCode: String?,
	val loyaltyPlusBenefitUiModel: PlusBenefitUiModel?,
	val rrpLabel: CharSequence?,
	val trackingDeliveryDateRange: String?,
	var isOutOfStock: Boolean,
	val isCrossCampaignFilter: Boolean,
	val accessibilityUiModel: Accessibility,
	val status: CartItemStatus,
) : IdentifiableUiModel, Parcelable {

	/**
	 * This is taken from the enum ordinal, so it shifts if CartViewTypePool constants are
	 * reordered.
	 */
	override val type: Int = CartViewTypePool.VIEW_TYPE_ITEM.ordinal
	override val id: Long

	init {
		// A null title adds nothing, and plain concatenation means sku "AB" with title "C" hashes
		// the same as sku "A" with title "BC", giving equal ids.
		val hashBaseInput = simpleSku + (title ?: "")
		// 64-bit FNV-1a hash of the sku and title
		var hash = -3750763034362895579L
		// The hashed bytes are the UTF-8 encoding, so a character such as é contributes two bytes,
		// 0xC3 and 0xA9; the mask turns 0xC3, which toLong reads as -61, into 195.
		for (byte in hashBaseInput.toByteArray(Charsets.UTF_8)) {
			// Long overflow wraps silently. Each byte is taken unsigned, as FNV-1a reads it.
			hash = (hash xor (byte.toLong() and 0xFFL)) * 1099511628211L
		}
		// The id ignores price, quantity and status, so updates to those fields keep the same id
		// for the row.
		id = hash
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel data is positional, so this sequence is the wire format, and any added, removed or
	 * reordered write must be mirrored by whatever reads it back.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(simpleSku)
		dest.writeString(configSku)
		dest.writeString(title)
		dest.writeString(trackingTitle)
		dest.writeString(price)
		dest.writeString(priceOriginal)
		dest.writeInt(priceInCents)
		dest.writeDouble(priceInMonetaryUnits)
		dest.writeInt(priceInCentsOriginal)
		dest.writeDouble(trackingDiscountPercentage)
		dest.writeInt(unitPrice)
		dest.writeInt(unitPriceOriginal)
		dest.writeString(defaultSizeImageUrl)
		dest.writeString(thumbnailImageUrl)
		dest.writeString(color)
		dest.writeString(size)
		// A 0 or 1 marker comes before the optional garment type, which is stored by enum name, so
		// renaming a GarmentType constant changes the written text.
		if (garmentType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeString(garmentType.name)
		}
		dest.writeInt(quantity)
		dest.writeString(campaignId)
		dest.writeString(campaignName)
		dest.writeString(brand)
		dest.writeString(category)
		dest.writeString(gender)
		dest.writeString(brandCode)
		// writeParcelable records the class along with the contents and handles null itself, so no
		// separate presence marker is needed.
		dest.writeParcelable(loyaltyPlusBenefitUiModel, flags)
		// TextUtils.writeToParcel keeps the label's supported spans rather than flattening it to a
		// plain string.
		TextUtils.writeToParcel(rrpLabel, dest, flags)
		dest.writeString(trackingDeliveryDateRange)
		dest.writeInt(if (isOutOfStock) 1 else 0)
		dest.writeInt(if (isCrossCampaignFilter) 1 else 0)
		// This is written inline with no marker or class name, which works because the field is
		// non-null and its type is fixed.
		accessibilityUiModel.writeToParcel(dest, flags)
		// Status is stored by enum name, so renaming a CartItemStatus constant changes the written
		// value.
		dest.writeString(status.name)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CartItem) return false

		if (simpleSku != other.simpleSku) return false
		if (configSku != other.configSku) return false
		if (title != other.title) return false
		if (trackingTitle != other.trackingTitle) return false
		if (price != other.price) return false
		if (priceOriginal != other.priceOriginal) return false
		if (priceInCents != other.priceInCents) return false
		// compareTo gives doubles a total order, so NaN matches NaN and 0.0 differs from -0.0, in
		// line with Double.hashCode below.
		if (priceInMonetaryUnits.compareTo(other.priceInMonetaryUnits) != 0) return false
		if (priceInCentsOriginal != other.priceInCentsOriginal) return false
		if (trackingDiscountPercentage.compareTo(other.trackingDiscountPercentage) != 0) return false
		if (unitPrice != other.unitPrice) return false
		if (unitPriceOriginal != other.unitPriceOriginal) return false
		if (defaultSizeImageUrl != other.defaultSizeImageUrl) return false
		if (thumbnailImageUrl != other.thumbnailImageUrl) return false
		if (color != other.color) return false
		if (size != other.size) return false
		if (garmentType != other.garmentType) return false
		if (quantity != other.quantity) return false
		if (campaignId != other.campaignId) return false
		if (campaignName != other.campaignName) return false
		if (brand != other.brand) return false
		if (category != other.category) return false
		if (gender != other.gender) return false
		if (brandCode != other.brandCode) return false
		if (loyaltyPlusBenefitUiModel != other.loyaltyPlusBenefitUiModel) return false
		// rrpLabel is compared with the equals of its runtime CharSequence type, so a String and a
		// spanned label with the same text need not be equal.
		if (rrpLabel != other.rrpLabel) return false
		if (trackingDeliveryDateRange != other.trackingDeliveryDateRange) return false
		if (isOutOfStock != other.isOutOfStock) return false
		if (isCrossCampaignFilter != other.isCrossCampaignFilter) return false
		if (accessibilityUiModel != other.accessibilityUiModel) return false

		return status == other.status
	}

	override fun hashCode(): Int {
		// Each field is folded in with the factor 31 in declaration order; Int overflow wraps,
		// null fields add 0, and Int fields such as priceInCents are added as they are.
		var result = simpleSku.hashCode()
		result = 31 * result + configSku.hashCode()
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + trackingTitle.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + priceOriginal.hashCode()
		result = 31 * result + priceInCents
		result = 31 * result + priceInMonetaryUnits.hashCode()
		result = 31 * result + priceInCentsOriginal
		result = 31 * result + trackingDiscountPercentage.hashCode()
		result = 31 * result + unitPrice
		result = 31 * result + unitPriceOriginal
		result = 31 * result + (defaultSizeImageUrl?.hashCode() ?: 0)
		result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
		result = 31 * result + (color?.hashCode() ?: 0)
		result = 31 * result + size.hashCode()
		result = 31 * result + (garmentType?.hashCode() ?: 0)
		result = 31 * result + quantity
		result = 31 * result + campaignId.hashCode()
		result = 31 * result + (campaignName?.hashCode() ?: 0)
		result = 31 * result + (brand?.hashCode() ?: 0)
		result = 31 * result + (category?.hashCode() ?: 0)
		result = 31 * result + (gender?.hashCode() ?: 0)
		result = 31 * result + (brandCode?.hashCode() ?: 0)
		result = 31 * result + (loyaltyPlusBenefitUiModel?.hashCode() ?: 0)
		result = 31 * result + (rrpLabel?.hashCode() ?: 0)
		result = 31 * result + (trackingDeliveryDateRange?.hashCode() ?: 0)
		result = 31 * result + isOutOfStock.hashCode()
		result = 31 * result + isCrossCampaignFilter.hashCode()
		result = 31 * result + accessibilityUiModel.hashCode()
		result = 31 * result + status.hashCode()
		return result
	}

	override fun toString(): String {
		return "CartItemUiModel(simpleSku=$simpleSku, configSku=$configSku, title=$title, trackingTitle=$trackingTitle, price=$price, priceOriginal=$priceOriginal, priceInCents=$priceInCents, priceInMonetaryUnits=$priceInMonetaryUnits, priceInCentsOriginal=$priceInCentsOriginal, trackingDiscountPercentage=$trackingDiscountPercentage, unitPrice=$unitPrice, unitPriceOriginal=$unitPriceOriginal, defaultSizeImageUrl=$defaultSizeImageUrl, thumbnailImageUrl=$thumbnailImageUrl, color=$color, size=$size, garmentType=$garmentType, quantity=$quantity, campaignId=$campaignId, campaignName=$campaignName, brand=$brand, category=$category, gender=$gender, brandCode=$brandCode, loyaltyPlusBenefitUiModel=$loyaltyPlusBenefitUiModel, rrpLabel=$rrpLabel, trackingDeliveryDateRange=$trackingDeliveryDateRange, isOutOfStock=$isOutOfStock, isCrossCampaignFilter=$isCrossCampaignFilter, accessibilityUiModel=$accessibilityUiModel, status=$status)"
	}

	companion object {
		@JvmField
		val CREATOR = ParcelCreator(8)
	}
}
