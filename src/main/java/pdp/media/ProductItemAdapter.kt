/*
 * Shows articles as product bricks whose recommendation events go to the given callback.
 */
package pdp.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog3.CatalogItemViewHolder
import pdp.listeners.RecommendationCallback
import app.helpers.AppRepository as PriceFormatter
import app.ui.recycler.ViewHolderListAdapter
import article.domain.Article
import de.fenrorel.lounge.R

class ProductItemAdapter(
    private val listener: RecommendationCallback,
    val priceFormatter: PriceFormatter
) : ViewHolderListAdapter() {

    /**
     * Every view type is inflated from brick_product_item into a CatalogItemViewHolder that gets
     * the listener and the formatter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CatalogItemViewHolder(
            view = LayoutInflater.from(parent.context).inflate(R.layout.brick_product_item, parent, false),
            listener = listener,
            priceFormatter = priceFormatter
        )

    /**
     * Every item has to be an Article. For example, an article whose secondaryInfo is set gets
     * type 2 and one without gets type 1.
     */
    override fun getItemViewType(position: Int): Int =
        if ((items[position] as Article).secondaryInfo != null) 2 else 1
}
