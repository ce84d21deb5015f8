/*
 * Binds one of three row layouts in a single view holder, chosen by kind: 0 shows a footer text, 1
 * shows an order message in an inline alert, and 2 shows an item name. The binding is stored as
 * Any, and each bind branch casts it back to the type its constructor stored, so kind and binding
 * must stay paired.
 */
package app.order.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.catalog.binding.AlertListBinding
import app.order.overview.OrderBlockUiModel
import app.order.overview.OrderFooterBlockUiModel as OrderFooterUiModel
import app.order.overview.OrderMessageUiModel
import app.teltazo.PrinoTraItem2
import app.ui.recycler.BaseViewHolder
import androidx.core.view.ViewCompat
import app.webview.binding.ScreenBinding
import de.fenrorel.lounge.lux.alert.InlineAlertView

class GenericViewHolder : BaseViewHolder {

    private val kind: Int
    private val binding: Any

    constructor(binding: ScreenBinding) : super(binding.root) {
        kind = 2
        this.binding = binding
        // Marks both text views as accessibility headings once, at creation, since bind never
        // touches them.
        ViewCompat.setAccessibilityHeading(binding.errorView as TextView, true)
        ViewCompat.setAccessibilityHeading(binding.contentView as TextView, true)
    }

    constructor(view: View, kind: Int) : super(view) {
        this.kind = kind
        // Kind 1 wraps the view in an alert binding; every other kind, such as kind 0, gets a lazy
        // lookup of the footer text view that runs on first bind and is then cached.
        binding = when (kind) {
            1 -> AlertListBinding(view as ViewGroup, 2)
            else -> lazy(ViewSupplier(view, 0))
        }
    }

    override fun bind(item: Any) {
        when (kind) {
            0 -> {
                val itemModel = item as OrderBlockUiModel
                itemModel as OrderFooterUiModel
                val itemView = (binding as Lazy<*>).value as TextView
                itemView.text = itemModel.footerText
            }
            1 -> {
                val itemModel = item as OrderMessageUiModel
                val binding = binding as AlertListBinding
                (binding.root as InlineAlertView).showAlert(itemModel.message, itemModel.backgroundResId, itemModel.iconResId)
                (binding.root as InlineAlertView).message = itemModel.message
            }
            else -> {
                val itemModel = item as PrinoTraItem2
                val itemView = (binding as ScreenBinding).container as TextView
                itemView.text = itemModel.name
            }
        }
    }
}
