package catalogscreen

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.uimodel.CatalogArticleUiModel
import app.compose3.ClickCallback
import article.ui.articleCard
import catalog.event.ArticleClickEvent
import catalog.event.EnergyLabelClickEvent
import theme.AppTheme

/**
 * The catalog's article cells for [listener]'s list: each shows its article's card (article.ui.articleCard).
 * The rows after the articles (loading, info banner) take the whole grid row.
 */
class CatalogArticlesAdapter(val listener: CatalogItemListener) :
    ListAdapter<CatalogArticleUiModel, CatalogArticlesAdapter.ArticleViewHolder>(SameArticle) {

    class ArticleViewHolder(val card: ComposeView) : RecyclerView.ViewHolder(card)

    object SameArticle : DiffUtil.ItemCallback<CatalogArticleUiModel>() {
        override fun areItemsTheSame(oldItem: CatalogArticleUiModel, newItem: CatalogArticleUiModel) = oldItem.sku == newItem.sku
        override fun areContentsTheSame(oldItem: CatalogArticleUiModel, newItem: CatalogArticleUiModel) = oldItem == newItem
    }

    /** True for a position past the articles. */
    fun isFullSpanItem(position: Int): Boolean = position !in 0 until itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        // The card's add button wraps position and article into the catalog's AddToCartClickEvent.
        val addToCart = { ClickCallback(listener::onEvent, holder.bindingAdapterPosition, article, 4).invoke() }
        holder.card.setContent {
            AppTheme(false) {
                articleCard(
                    article,
                    // A tapped card opens its article at the image shown.
                    onClick = { page -> listener.onEvent(ArticleClickEvent(holder.bindingAdapterPosition, page, article)) },
                    onAddToCartClick = { addToCart.invoke() },
                    onEnergyLabelClicked = { article.energyLabelInfo?.let { listener.onEvent(EnergyLabelClickEvent(it, article.sku)) } },
                    onSizeSelected = {},
                )
            }
        }
    }
}
