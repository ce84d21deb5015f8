/*
 * Builds view holders for one of two row kinds, chosen by which constructor ran; that choice fixes
 * the listener that is kept, the view type reported to the adapter and the branch createViewHolder
 * takes. For kind 0 it inflates the address item layout, looks up six child views in a fixed
 * order, and either wraps them in a binding or throws, naming the first view it could not find.
 * Any other kind inflates the footer layout, binds it through the generated binding, and hands
 * over the stored CartHelper.
 */
package app.ui.address

import account.address2.AddressDetailsUiModel
import app.catalog.binding.AddressBinding as AddressItemBinding
import app.catalog.binding.ArticleDetailsBinding as CartSummaryFooterBinding
import app.order.ui.MultiViewHolder
import androidx.viewbinding.ViewBindings
import cart.support.CartHelper
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import de.fenrorel.lounge.ui.account.model.AddressBlockType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory

/**
 * Creates address item holders (kind 0) or cart summary footer holders (kind 1).
 */
class AddressViewHolderFactory : ViewHolderFactory {

    /**
     * 0 is set by the lambda constructor and 1 by the CartHelper constructor; createViewHolder
     * switches on it.
     */
    val kind: Int
    /**
     * Stored as Any so both constructors can share it; the non-zero branch casts it back to
     * CartHelper.
     */
    val listener: Any
    /**
     * Enum ordinal returned by viewType(), so the adapter can match rows to this factory.
     */
    val viewType: Int

    constructor(addressItemListener: (AddressDetailsUiModel?) -> Unit) {
        kind = 0
        listener = addressItemListener
        viewType = AddressBlockType.TYPE_ADDRESS_ITEM_VIEW.ordinal
    }

    constructor(cartHelper: CartHelper) {
        kind = 1
        listener = cartHelper
        viewType = CartViewTypePool.VIEW_TYPE_CART_SUMMARY_FOOTER.ordinal
    }

    override fun viewType(): Int = viewType

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        when (kind) {
            0 -> {
                // The parent is passed only for layout parameters; with attachToRoot false the
                // adapter attaches the view itself.
                val view = inflater.inflate(2131558775, parent, false)
                // Id of the first child view that could not be found
                var missingId = 2131362337
                // Each lookup runs only when the one before it succeeded, and missingId is updated
                // before each try. If both containers are found but the button lookup returns
                // null, missingId still holds the button's id when the chain falls through to the
                // throw.
                val firstContainer = ViewBindings.findChildViewById(view, 2131362337) as LinearLayout?
                if (firstContainer != null) {
                    missingId = 2131362339
                    val secondContainer = ViewBindings.findChildViewById(view, 2131362339) as LinearLayout?
                    if (secondContainer != null) {
                        missingId = 2131362409
                        val actionButton = ViewBindings.findChildViewById(view, 2131362409) as ImageButton?
                        if (actionButton != null) {
                            missingId = 2131363304
                            val firstLine = ViewBindings.findChildViewById(view, 2131363304) as TextView?
                            if (firstLine != null) {
                                missingId = 2131363305
                                val secondLine = ViewBindings.findChildViewById(view, 2131363305) as TextView?
                                if (secondLine != null) {
                                    missingId = 2131363307
                                    val thirdLine = ViewBindings.findChildViewById(view, 2131363307) as TextView?
                                    if (thirdLine != null) {
                                        // The inflated root itself must be a LinearLayout, or this
                                        // cast throws.
                                        val binding = AddressItemBinding(
                                            view as LinearLayout, firstContainer, secondContainer, actionButton,
                                            firstLine, secondLine, thirdLine
                                        )
                                        // The stored lambda goes in as listener, with 1 as the
                                        // third argument.
                                        return MultiViewHolder(listener, binding, 1)
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the numeric id into its resource name so the message points at the missing
                // view.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Any kind other than 0 lands here.
                return MultiViewHolder(
                    CartSummaryFooterBinding.bind(inflater.inflate(2131558456, parent, false)),
                    listener as CartHelper
                )
            }
        }
    }
}
