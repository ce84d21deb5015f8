package app.order.ui

import android.view.View
import android.widget.TextView
import accessibility.ExpandedAccessibilityDelegate as CustomAccessibilityDelegate
import app.account.ClickRouter
import app.catalog.binding.AddressBinding
import app.catalog.binding.ArticleDetailsBinding
import app.catalog.binding.FrameBinding
import app.helpers.AppComponentHolder
import app.listeners.SwitchingClickListener
import app.order.overview.OrderCancellationReasonUiModel
import app.ui.model.NonStickCartSummaryFooter
import account.address2.AddressUiModel
import account.address2.HomeAddress
import account.address2.PackstationAddress
import binding.ContentBinding
import cart.support.CartHelper
import app.multiadapter.BindingViewHolder as BaseBindingViewHolder
import uimodel.IdentifiableUiModel
import app.multiadapter.BaseViewHolderListener as ViewHolderHelper

/**
 * One holder class serves several row kinds. viewType picks the branch in every bind, release and
 * recycle, and what item holds depends on it.
 */
internal class MultiViewHolder : BaseBindingViewHolder {
    /**
     * The caller picks viewType, and item must match what that branch casts it to: for 2 it must
     * be a Watchdog.
     */
    constructor(item: Any?, parent: ContentBinding, viewType: Int) : super(parent) {
        this.viewType = viewType
        this.item = item
    }

    /**
     * Reason rows keep the checkbox label TextView in item, so bindView can set its text
     * without looking it up again.
     */
    constructor(binding: FrameBinding) : super(binding) {
        viewType = 0
        item = itemView.findViewById<TextView>(R.id.checkbox_label)
        itemView.setAccessibilityDelegate(CustomAccessibilityDelegate())
    }

    /**
     * Cart footer rows keep an AppComponentHolder in item, and bindListener and bindView cast it
     * back.
     */
    constructor(binding: ArticleDetailsBinding, cartHelper: CartHelper?) : super(binding) {
        viewType = 3
        item = AppComponentHolder(binding, cartHelper, null)
    }

    // 0: cancellation reason, 1: address, 2: footer link, 3: cart footer
    private val viewType: Int
    internal val item: Any?
    override fun bindListener(uiModel: IdentifiableUiModel, viewHolderHelper: ViewHolderHelper) {
        when (viewType) {
            0 -> {
                val reasonUiModel = uiModel as OrderCancellationReasonUiModel
                val reasonView = binding as FrameBinding
                reasonView.root.setOnClickListener(ClickRouter(viewHolderHelper, 6, reasonUiModel))
            }

            3 -> {
                val footer = uiModel as NonStickCartSummaryFooter
                val footerListener: View.OnClickListener = SwitchingClickListener(19, viewHolderHelper)
                // The !! throws if item is null. Only the ArticleDetailsBinding constructor puts a
                // holder here.
                val component: AppComponentHolder = (item as AppComponentHolder?)!!
                (component.primary as ArticleDetailsBinding).button.setOnClickListener(footerListener)
            }

            else -> {}
        }
    }

    /**
     * Drops the click listeners set in bindListener, so a detached holder no longer points at the
     * helper or the old model.
     */
    override fun release() {
        when (viewType) {
            0 -> {
                val reasonView = binding as FrameBinding
                reasonView.root.setOnClickListener(null)
            }

            3 -> {
                (binding as ArticleDetailsBinding).button.setOnClickListener(null)
            }

            else -> {}
        }
    }

    /**
     * Only the link row keeps text that must be cleared before the view is reused.
     */
    override fun recycle() {
        when (viewType) {
            else -> {}
        }
    }

    override fun bindView(contentBinding: ContentBinding, uiModel: IdentifiableUiModel) {
        when (viewType) {
            0 -> {
                val button = contentBinding as FrameBinding
                val reasonUiModel = uiModel as OrderCancellationReasonUiModel
                (item as TextView).text = reasonUiModel.displayName
            }

            1 -> {
                val cancelReason = contentBinding as AddressBinding
                val addressUiModel = uiModel as AddressUiModel
                cancelReason.editButton.setOnClickListener(ClickRouter(this, 7, addressUiModel))
                // This when has no else, so it compiles only while every address type is listed. A
                // new address subtype must be handled here.
                val addressName = when (addressUiModel.addressDetails.additional) {
                    is HomeAddress -> context.getString(R.string.account_addressbook_value_home)
                    is PackstationAddress -> context.getString(R.string.account_addressbook_value_parcel_station)
                }
                cancelReason.titleText.text = addressName
                cancelReason.nameText.text = addressUiModel.formattedName
                cancelReason.streetText.text = addressUiModel.formattedAddress
                // GONE rather than INVISIBLE, so an absent badge takes no space.
                cancelReason.billingBadge.visibility = if (addressUiModel.isDefaultBillingAddress) View.VISIBLE else View.GONE
                cancelReason.deliveryBadge.visibility = if (addressUiModel.isDefaultDeliveryAddress) View.VISIBLE else View.GONE
            }

            3 -> {
                // Only viewType 3 is bound as the cart footer.
                val binding = contentBinding as ArticleDetailsBinding
                val l = uiModel as NonStickCartSummaryFooter
                (item as AppComponentHolder).bindItem(l)
            }

            else -> {}
        }
    }
}
