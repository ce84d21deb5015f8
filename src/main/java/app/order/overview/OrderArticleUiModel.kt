/*
 * Parcelable value describing one ordered article: identity, size, prices, tax, state, selection,
 * an optional cancellation reason and media. The ordered size is nested as Simple and defaults to
 * null.
 */
package app.order.overview

import android.os.Parcelable
import de.fenrorel.lounge.order.data.model.OrderArticleState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderArticleUiModel(
    val id: String?,
    val name: String?,
    val size: String?,
    val sku: String?,
    val grossRetailPrice: OrderMoneyUiModel?,
    val grossDiscountedPrice: OrderMoneyUiModel?,
    val grossDiscount: OrderMoneyUiModel?,
    val tax: OrderMoneyUiModel?,
    val taxRate: Double?,
    val articleState: OrderArticleState?,
    val campaignName: String?,
    val deliveryEstimate: String?,
    val isSelected: Boolean,
    val cancellationReasonUiModel: OrderCancellationReasonUiModel?,
    val showDeliveryDate: Boolean,
    val media: ImmutableList<OrderArticleMediaUiModel>,
    /** The ordered size's own article (simple SKU); the order response carries none, so it stays null. */
    val simple: Simple? = null,
) : Parcelable {
    /**
     * Parcelable on its own, so it can travel inside the enclosing parcel.
     */
    @Parcelize
    data class Simple(val sku: String?) : Parcelable

    /**
     * Computed once at construction from media; as a body property it is left out of the parcel
     * and out of equals, and is rebuilt when the object is restored.
     */
    val mediaUrls: Collection<String> = media.map { it.url }
}
