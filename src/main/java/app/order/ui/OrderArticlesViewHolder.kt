/*
 * Shows one article group as a header with a nested list. bind writes the campaign name, fills the
 * inner RecyclerView with an OrderSectionAdapter built over the group's articles, and sets a
 * subtitle that counts them. Each bind creates a new adapter and a new layout manager.
 */
package app.order.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.overview.OrderArticleGroupUiModel
import app.order.status.OrderStatusFormatter
import app.ui.recycler.BaseViewHolder
import app.text.formatString

class OrderArticlesViewHolder(itemView: View, private val orderInfoProvider: OrderStatusFormatter) : BaseViewHolder(itemView) {
    private val articlesList: RecyclerView
    private val titleText: TextView
    private val subtitleText: TextView

    init {
        this.articlesList = itemView.findViewById<RecyclerView>(R.id.articles_list)
        this.titleText = itemView.findViewById<TextView>(2131362743)
        this.subtitleText = itemView.findViewById<TextView>(R.id.subtitle)
    }

    public override fun bind(o: Any) {
        val orderArticleGroupUiModel = o as OrderArticleGroupUiModel
        titleText.setText(orderArticleGroupUiModel.campaignName)
        // The articles constructor makes the inner adapter create single-article holders rather
        // than more group holders.
        val adapter: OrderSectionAdapter = OrderSectionAdapter(orderArticleGroupUiModel.articles, orderInfoProvider)
        this.articlesList.setAdapter(adapter)
        this.articlesList.setLayoutManager(LinearLayoutManager(articlesList.getContext()))
        // The plural form is picked by the count, and the count is then put into it as text. For
        // example, 3 articles picks the form for 3 and substitutes "3".
        val articlesCountSummary: String = itemView.getContext().getResources()
            .getQuantityString(R.plurals.order_articles_count, orderArticleGroupUiModel.articles.size)
        subtitleText.setText(formatString(articlesCountSummary, orderArticleGroupUiModel.articles.size.toString()))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
