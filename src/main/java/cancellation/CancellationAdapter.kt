/*
 * Keeps an editable copy of one order's articles and shows each as a row whose check box mirrors
 * the article's isSelected flag. A box toggle goes through setSelected, which replaces the
 * affected items with copies and notifies the list. When onlyFull is set, the change spreads to
 * every article. After each change, callback.onSelectionChanged runs, so the callback reads items
 * already updated.
 */
package cancellation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.CancellationArticleCallback
import app.order.overview.OrderArticleUiModel
import de.fenrorel.lounge.R
import resources.ResourceProvider

/**
 * The articles of one order, each with a check box and its cancellation reason (a tap on the
 * reason opens the reason sheet), on the cancellation screen. When only a full cancellation is
 * allowed, checking or unchecking one article does the same to all of them.
 */
class CancellationAdapter(
    articles: List<OrderArticleUiModel>,
    private val onlyFull: Boolean,
    resourceProvider: ResourceProvider,
    private val callback: CancellationArticleCallback,
) : RecyclerView.Adapter<CancellationAdapter.ArticleViewHolder>() {

    /**
     * Selection lives only here. Entries are replaced by copies, never changed in place.
     */
    val items: MutableList<OrderArticleUiModel> = articles.toMutableList()

    fun selectAll() {
        for (index in items.indices) items[index] = items[index].copy(isSelected = true)
        notifyDataSetChanged()
        callback.onSelectionChanged()
    }

    fun setSelected(position: Int, selected: Boolean) {
        // With onlyFull, toggling row 2 of 4 sets rows 0 to 3. Otherwise the range holds just
        // position.
        val positions = if (onlyFull) items.indices else position..position
        for (index in positions) items[index] = items[index].copy(isSelected = selected)
        // A full refresh is needed when more than one row may have changed.
        if (onlyFull) notifyDataSetChanged() else notifyItemChanged(position)
        callback.onSelectionChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArticleViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.order_cancellation_article_item, parent, false),
    )

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = items[position]
        // The old listener is removed before isChecked is set, so restoring state on a recycled
        // row does not call setSelected.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = article.isSelected
        holder.checkBox.text = article.name
        holder.sizeView.text = article.size
        holder.reasonView.text = article.cancellationReasonUiModel?.displayName
        holder.reasonView.setOnClickListener {
            // The position is read at tap time rather than at bind, and NO_POSITION (a row being
            // removed) is ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(callback::onReasonClicked)
        }
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { setSelected(it, checked) }
        }
    }

    class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.cancellation_article_checkbox)
        val sizeView: TextView = view.findViewById(R.id.cancellation_article_size)
        val reasonView: TextView = view.findViewById(R.id.cancellation_article_reason)
    }
}
