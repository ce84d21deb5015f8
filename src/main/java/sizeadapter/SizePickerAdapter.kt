/*
 * Binds size-picker rows in a RecyclerView, where each position holds a SizePickerItemUiModel
 * whose article sets the row's text, stock styling, recommendation label, selection look and
 * clickability. Stable ids are hashed from the SKU, so rows keep their identity across list
 * updates. On each bind, the selected size is read from the host's SizeSelectionFragment view
 * model. Styling is layered in order: stock type first, then the recommendation label, then
 * selection colors and typeface. Clicks go to host.onSizeClicked, and listeners are cleared when a
 * row is recycled.
 */
package sizeadapter

import accessibility.CheckedStateAccessibilityDelegate as ButtonAccessibilityDelegate
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import java.util.WeakHashMap
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.StockStatus
import app.ui.recycler.BaseListAdapter
import app.sizepicker.SizeClickListener
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import app.sizepicker2.SizePickerItemUiModel
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.SizePickerItemType

/**
 * sizeClickListener is handed to every created holder. When host is null, no row counts as
 * selected, no row is flagged as lying above the selection, and selector taps do nothing.
 */
class SizePickerAdapter(val sizeClickListener: () -> Unit, val host: SizeClickListener?) : BaseListAdapter() {

    // Layout params the name view was inflated with, kept so a recycled row can get them back.
    private val inflatedNameParams = WeakHashMap<View, ViewGroup.LayoutParams>()

    init {
        // Stable ids pair with getItemId below, so two items sharing a SKU would share an id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // An empty SKU returns the starting constant unchanged. Long multiplication wraps
        // silently, which keeps the hash within 64 bits.
        val input = items[position].let { it as SizePickerItemUiModel }.article.simpleSku
        // 64-bit FNV-1a hash of the SKU bytes
        var hash = -3750763034362895579L
        for (byte in input.toByteArray(Charsets.UTF_8)) {
            hash = (hash xor byte.toLong()) * 1099511628211L
        }
        return hash
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume this adapter only holds ArticleItemHolder views and
        // SizePickerItemUiModel items, and throw otherwise.
        val item = holder as ArticleItemHolder
        val sizeModel = items[position].let { it as SizePickerItemUiModel }
        val article = sizeModel.article
        // selectedSku is null when there is no host or nothing is selected yet.
        val selectedSku = host?.let { (it.fragment as SizeSelectionFragment).viewModel.state.value.selectedSize?.article?.simpleSku }
        val isSelected = selectedSku == article.simpleSku
        // true when the row directly below this one holds the selected size
        val isBestPricedArticle = host?.let {
            val fragment = it.fragment as SizeSelectionFragment
            val selectedArticle = fragment.viewModel.state.value.selectedSize?.article
            // The bounds check keeps the last row from reading past the end. For example, if
            // position 3 is selected, row 2 gets the flag. The lookup uses the fragment's
            // sizePickerAdapter items, not this adapter's own list.
            selectedArticle != null &&
                fragment.sizePickerAdapter.items.size > position + 1 &&
                selectedArticle.simpleSku == (fragment.sizePickerAdapter.items[position + 1] as SizePickerItemUiModel).article.simpleSku
        } ?: false

        item.apply {
            nameView.text = article.name
            // The first bind of a given nameView stores its inflated params before the else branch
            // can replace them. Later binds that have a supplier size restore those params, so a
            // recycled row does not keep the wide, full-height layout.
            val nameParams = inflatedNameParams.getOrPut(nameView) { nameView.layoutParams }
            if (article.supplierSize != null) {
                sizeView.text = article.supplierSize
                sizeView.visibility = View.VISIBLE
                nameView.layoutParams = nameParams
            } else {
                sizeView.visibility = View.GONE
                // Without a supplier size, the name alone gets weight 2.7 and full height,
                // indented by the holder's marginStart.
                nameView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                    .apply {
                        weight = 2.7f
                        leftMargin = item.marginStart.value.toInt()
                    }
            }
        }

        // Every branch resets the paint flags from the holder's paintFlags, and only SOLD_OUT adds
        // strike-through. A sold-out row that is recycled for an in-stock item therefore loses the
        // line.
        when (sizeModel.type) {
            SizePickerItemType.NORMAL_STOCK -> item.apply {
                nameView.setTextColor(normalColor())
                nameView.paintFlags = paintFlags
                sizeView.setTextColor(normalColor())
                sizeView.paintFlags = paintFlags
                // INVISIBLE keeps the status view's space, so row layout matches the types that
                // show a status.
                statusView.visibility = View.INVISIBLE
            }
            SizePickerItemType.LOW_STOCK -> item.apply {
                nameView.setTextColor(normalColor())
                nameView.paintFlags = paintFlags
                sizeView.setTextColor(normalColor())
                sizeView.paintFlags = paintFlags
                val stockStatusText = sizeModel.stockStatusText
                statusView.text = stockStatusText
                statusView.setTextColor(statusColor.value)
                statusView.visibility = View.VISIBLE
            }
            SizePickerItemType.RESERVED -> item.apply {
                nameView.setTextColor(highlightColor())
                nameView.paintFlags = paintFlags
                sizeView.setTextColor(highlightColor())
                sizeView.paintFlags = paintFlags
                val stockStatusText = sizeModel.stockStatusText
                statusView.text = stockStatusText
                statusView.setTextColor(highlightColor())
                statusView.visibility = View.VISIBLE
            }
            SizePickerItemType.SOLD_OUT -> item.apply {
                nameView.setTextColor(highlightColor())
                nameView.paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                sizeView.setTextColor(highlightColor())
                sizeView.paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                statusView.visibility = View.INVISIBLE
            }
        }
        // Set after the type styling, so the recommendation label replaces any low-stock or
        // reserved text and color.
        if (article.isRecommendedSize && sizeModel.isSizeRecommendationShown) {
            item.statusView.visibility = View.VISIBLE
            item.statusView.setTextColor(item.normalColor())
            item.statusView.text = item.itemView.context.getString(R.string.detail_sizerecommendation_recommendedsize)
        }
        
        item.apply {
            // This block runs after the type styling, so its text colors replace those set there.
            // Only the selected row also turns bold.
            if (isSelected) {
                topDivider.value.visibility = View.VISIBLE
                bottomDivider.value.visibility = View.VISIBLE
                topDivider.value.setBackgroundColor(selectedColor.value)
                bottomDivider.value.setBackgroundColor(selectedColor.value)
                nameView.setTextColor(selectedColor.value)
                nameView.setTypeface(null, Typeface.BOLD)
                sizeView.setTextColor(selectedColor.value)
                sizeView.setTypeface(null, Typeface.BOLD)
            } else if (isBestPricedArticle) {
                topDivider.value.visibility = View.GONE
                bottomDivider.value.visibility = View.GONE
                nameView.setTextColor(normalColor())
                sizeView.setTextColor(normalColor())
                nameView.setTypeface(null, Typeface.NORMAL)
                sizeView.setTypeface(null, Typeface.NORMAL)
            } else {
                // An ordinary row shows only its bottom divider in the divider color.
                topDivider.value.visibility = View.GONE
                bottomDivider.value.visibility = View.VISIBLE
                bottomDivider.value.setBackgroundColor(dividerColor.value)
                nameView.setTextColor(normalColor())
                sizeView.setTextColor(normalColor())
                nameView.setTypeface(null, Typeface.NORMAL)
                sizeView.setTypeface(null, Typeface.NORMAL)
            }

            // Non-available rows get their selector hidden and the listener removed, so a recycled
            // view cannot fire a click for an earlier item.
            if (article.stockStatus == StockStatus.AVAILABLE) {
                sizePickerSelector.value.visibility = View.VISIBLE
                // The listener captures this bind's sizeModel.
                sizePickerSelector.value.setOnClickListener { host?.onSizeClicked(sizeModel) }
            } else {
                sizePickerSelector.value.visibility = View.GONE
                sizePickerSelector.value.setOnClickListener(null)
            }
        }
        

        // A new delegate is attached on each bind, capturing this row's selection and stock state.
        // The lambda copies them into the node info's selected and enabled flags.
        item.itemView.accessibilityDelegate = ButtonAccessibilityDelegate(Button::class) { info ->
            info.isSelected = isSelected
            info.isEnabled = sizeModel.article.stockStatus == StockStatus.AVAILABLE
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ArticleItemHolder).sizePickerSelector.value.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    /**
     * Inflates item_size without attaching it, using parent only for its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ArticleItemHolder(
                    sizeClickListener,
                    LayoutInflater.from(parent.context).inflate(R.layout.item_size, parent, false)
            )
}
