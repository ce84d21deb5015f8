package catalogscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.uimodel.CatalogArticleUiModel
import catalog.event.ArticleClickEvent
import de.fenrorel.lounge.R

/**
 * The catalog's article cells for [listener]'s list (item layout catalog_item_for_two_column: the
 * brand, the sale price and the original price). The rows after the articles (loading, info
 * banner) take the whole grid row.
 */
class CatalogArticlesAdapter(val listener: CatalogItemListener) :
    ListAdapter<CatalogArticleUiModel, CatalogArticlesAdapter.ArticleViewHolder>(SameArticle) {

    class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val brandName: TextView = view.findViewById(R.id.catalog_item_brand_name)
        val price: TextView = view.findViewById(R.id.catalog_item_price)
        val basePrice: TextView = view.findViewById(R.id.catalog_item_base_price)
    }

    object SameArticle : DiffUtil.ItemCallback<CatalogArticleUiModel>() {
        override fun areItemsTheSame(oldItem: CatalogArticleUiModel, newItem: CatalogArticleUiModel) = oldItem.sku == newItem.sku
        override fun areContentsTheSame(oldItem: CatalogArticleUiModel, newItem: CatalogArticleUiModel) = oldItem == newItem
    }

    /** True for a position past the articles. */
    fun isFullSpanItem(position: Int): Boolean = position !in 0 until itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_item_for_two_column, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        holder.brandName.text = if (article.showBrandName) article.brandName else article.articleName
        holder.price.text = article.salePrice
        holder.basePrice.text = if (article.isSalePriceDiffer) article.formattedOriginalPrice ?: article.originalPrice else null
        holder.basePrice.visibility = if (article.isSalePriceDiffer) View.VISIBLE else View.GONE
        // A tapped cell opens its article, as the items grid's tile does (CatalogItemsGrid).
        holder.itemView.setOnClickListener { listener.onEvent(ArticleClickEvent(holder.bindingAdapterPosition, 0, article)) }
    }
}
