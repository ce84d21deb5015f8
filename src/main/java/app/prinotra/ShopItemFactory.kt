/*
 * A view holder factory for shop item rows: it inflates the text-with-image layout, checks both
 * child views, wraps them in a binding and returns a ListItemViewHolder. It exposes the catalog
 * observer it was given as the adapter's model lookup.
 */
package app.prinotra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType
import app.loyalty.api.ListItemViewHolder
import app.loyalty.api.LoyaltyCatalogObserver
import app.catalog.binding.TextImageBinding
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterLookup
import app.ui.recycler.BaseViewHolder
import app.adapter.ViewHolderFactory

class ShopItemFactory(
    val delegate: LoyaltyCatalogObserver,
) : ViewHolderFactory {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val inflated = inflater.inflate(R.layout.item_text_with_image, parent, false)
        // missingId follows which child lookup is pending, so the exception names the first view
        // not found, text before icon.
        var missingId = R.id.text
        val tv = ViewBindings.findChildViewById<android.view.View>(inflated, R.id.text) as TextView?
        if (tv != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<android.view.View>(inflated, R.id.icon) as ImageView?
            if (icon != null) {
                // The inflated root must be a FrameLayout, or the cast throws ClassCastException.
                return ListItemViewHolder(TextImageBinding(inflated as FrameLayout, tv, icon), 0)
            }
        }
        // This is reached only when the text view or the icon is absent, and it reports the
        // resource name of that id.
        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
    }

    /**
     * The delegate is returned as is and serves as the model lookup.
     */
    override fun getModel(): AdapterLookup = delegate

    /**
     * The view type is the enum ordinal, so reordering PrinoTraViewType changes it.
     */
    override fun getViewType(): Int = PrinoTraViewType.SHOP_ITEM.ordinal
}
