/*
 * Binds one article colour-variant row. The constructor sets the text and horizontal padding of
 * the two stock labels once per holder. bindView then fills the title, selection marker, image and
 * stock status for each item. Only kind 0 is set by the shown constructor: bindView throws for any
 * other kind, and bindListener and recycle do nothing. Each bind installs a click router built
 * from this holder and the current item. A failure to load the typeface is sent to the Watchdog
 * kept in itemEventRouter.
 */
package app.ui.items

import accessibility.CheckedStateAccessibilityDelegate as RoleAccessibilityDelegate
import app.multiadapter.BindingViewHolder
import uimodel.IdentifiableUiModel
import app.multiadapter.BaseViewHolderListener as ItemEventHandler
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import app.parcel.sizes.ArticleColorVariantModel
import binding.ContentBinding as LayoutBinding
import callbacks.SharedCallback
import app.catalog.binding.ArticleTextBinding
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import descriptions.ArticleDescription
import fonts.loadTypeface
import images.loadImage
import app.account.ClickRouter as HolderClickListener

// kind: 0 = article row, 1 = error row, 2 = category checkbox row
class ItemViewHolder : BindingViewHolder {

    /**
     * Chooses the branch taken in bindView; the only constructor here always sets it to 0.
     */
    val kind: Int
    /**
     * Holds the variant click handler (id, position) for article rows, a Lazy<Typeface> for category rows, and the primary
     * ErrorAction for error rows.
     */
    val rowClickRouter: Any
    /**
     * Typed Any. For article rows it holds the Watchdog, which bindView casts back when the
     * typeface fails to load.
     */
    val itemEventRouter: Any

    /**
     * The stock labels never change from item to item, so their text is set here rather than on
     * every bind. Left and right padding are set to zero while top and bottom padding stay as they
     * are.
     */
    constructor(rowClickRouter: (Long, Int) -> Unit, itemRouter: Watchdog, binding: ArticleTextBinding) : super(binding) {
        this.kind = 0
        this.rowClickRouter = rowClickRouter
        this.itemEventRouter = itemRouter
        val stockStatus = binding.stockStatus
        val reservedLabel = stockStatus.reserved.label
        reservedLabel.setText(2131952565)
        reservedLabel.setPadding(0, reservedLabel.paddingTop, 0, reservedLabel.paddingBottom)
        val soldOutLabel = stockStatus.soldOut.label
        soldOutLabel.setText(2131952616)
        soldOutLabel.setPadding(0, soldOutLabel.paddingTop, 0, soldOutLabel.paddingBottom)
    }

    /**
     * Does nothing for every kind, because the article click listener is attached in bindView
     * instead.
     */
    override fun bindListener(item: IdentifiableUiModel, eventHandler: ItemEventHandler) {
        when (kind) {
            else -> return
        }
    }

    /**
     * Holds nothing to release, so this returns at once for every kind.
     */
    override fun recycle() {
        when (kind) {
            else -> return
        }
    }

    override fun bindView(binding: LayoutBinding, item: IdentifiableUiModel) {
        when (kind) {
            0 -> {
                val articleBinding = binding as ArticleTextBinding
                val article = item as ArticleColorVariantModel
                val root = articleBinding.root
                // Rebuilt on every bind so that a click carries the article now shown, not one
                // bound earlier to this reused view.
                root.setOnClickListener(HolderClickListener(this, 12, article))
                root.accessibilityDelegate = RoleAccessibilityDelegate(Button::class, ArticleDescription(24, article))
                val title = articleBinding.textView
                title.text = article.colorName
                // Reads the holder's own binding rather than the parameter. Both are cast to the
                // same type.
                val selectionIndicator = (this.binding as ArticleTextBinding).divider
                val selected = article.isSelected
                selectionIndicator.visibility = if (selected) View.VISIBLE else View.GONE
                // Wrapping the load in runCatching keeps a font failure from aborting the bind. On
                // failure the error is reported and setTypeface is skipped. On success the weight
                // follows selection: bold when selected, normal otherwise.
                val typeface = runCatching { loadTypeface(itemView.context) }
                val error = typeface.exceptionOrNull()
                if (error != null) {
                    (itemEventRouter as Watchdog).error(error)
                }
                typeface.onSuccess { title.setTypeface(it, if (selected) Typeface.BOLD else Typeface.NORMAL) }
                val imageUrl = article.imageUrl
                // When imageUrl is null no image load is started.
                if (imageUrl != null) {
                    loadImage(articleBinding.imageView, imageUrl, SharedCallback(14))
                }
                val stockStatusBinding = articleBinding.stockStatus
                val stockStatus = article.stockStatus
                // Example: RESERVED gives alpha 0.9, the container is visible, the reserved label
                // shows and the sold-out label is hidden. AVAILABLE hides the whole container, so
                // its alpha of 1.0 is never seen.
                val alpha = when (stockStatus) {
                    StockStatus.AVAILABLE -> 1.0f
                    else -> 0.9f
                }
                val container = stockStatusBinding.container as View
                container.alpha = alpha
                container.visibility = if (stockStatus == StockStatus.AVAILABLE) View.GONE else View.VISIBLE
                stockStatusBinding.reserved.label.visibility =
                    if (stockStatus == StockStatus.RESERVED) View.VISIBLE else View.GONE
                stockStatusBinding.soldOut.label.visibility =
                    if (stockStatus == StockStatus.SOLD_OUT) View.VISIBLE else View.GONE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
