/*
 * Shows catalog articles in a RecyclerView, followed by at most one status footer row for loading
 * progress or retry. Article rows use the current grid type's ordinal as view type and the footer
 * uses a reserved negative type, so onCreateViewHolder and onBindViewHolder can tell them apart by
 * type or by position. Callers feed state through addArticles, clearArticles, setGridType and
 * setStatus, and each of these refreshes the whole list.
 */
package de.fenrorel.lounge.catalog.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.catalog.ui.adapter.viewholder.CatalogLoadingStatusViewHolder
import de.fenrorel.lounge.catalog.ui.adapter.viewholder.CatalogViewHolder
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter

class CatalogAdapter(
    private val catalogItemClickListener: CatalogItemClickListener,
    private val retryItemClickListener: View.OnClickListener,
    private val priceTextFormatter: PriceTextFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        /**
         * Enum ordinals are never negative, so this value cannot clash with an article view type.
         */
        const val VIEW_TYPE_LOADING_STATUS = -1
    }

    private var gridType: GridType = GridType.TWO_COLUMN
    private val articles = mutableListOf<CatalogArticleViewModel>()
    private var isLoading: Boolean = false
    private var isStatusFooterVisible: Boolean = false

    fun setGridType(gridType: GridType) {
        this.gridType = gridType
        // Every article row's view type changes here, so the full refresh makes RecyclerView
        // create holders with the new layout.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
       when (viewType) {
           VIEW_TYPE_LOADING_STATUS -> CatalogLoadingStatusViewHolder.create(parent)
           else -> CatalogViewHolder.create(GridType.fromInt(viewType), parent, priceTextFormatter)
       }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the last article can only be the footer, the same split getItemViewType
        // uses, so both casts hold.
        if (position < articles.size) {
            with(holder as CatalogViewHolder) {
                setClickListener(catalogItemClickListener)
                bind(articles[position])
            }
        } else {
            (holder as CatalogLoadingStatusViewHolder).bind(
                isLoading,
                isStatusFooterVisible && !isLoading,
                retryItemClickListener
            )
        }
    }

    fun setStatus(isLoading: Boolean, showFooter: Boolean) {
        // Loading forces the footer on. For example, (true, false) shows progress without retry,
        // (false, true) shows retry, and (false, false) drops the footer row from getItemCount.
        isStatusFooterVisible = isLoading || showFooter
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    fun isStatusFooterVisible() = isStatusFooterVisible

    val articleCount get() = articles.size

    override fun getItemCount(): Int = articleCount + if (isStatusFooterVisible) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (position < articleCount) gridType.ordinal else VIEW_TYPE_LOADING_STATUS
    }

    fun clearArticles() {
        articles.clear()
        notifyDataSetChanged()
    }

    fun getArticle(position: Int): CatalogArticleViewModel {
        return articles[position]
    }

    fun addArticles(articleResultList: List<CatalogArticleViewModel>) {
        articles.addAll(articleResultList)
        notifyDataSetChanged()
    }
}
