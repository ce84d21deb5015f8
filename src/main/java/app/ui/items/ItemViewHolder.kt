package app.ui.items

import accessibility.CheckedStateAccessibilityDelegate as RoleAccessibilityDelegate
import app.async.ActionInvoker
import app.multiadapter.BindingViewHolder
import uimodel.IdentifiableUiModel
import adapter.ItemEventHandler
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import app.parcel.sizes.ArticleColorVariantModel
import binding.LayoutBinding
import callbacks.SharedCallback
import filter.ui.model.CategoriesUiModelData
import app.viewholder.CategoryFilterClickListener
import app.catalog.binding.ArticleTextBinding
import app.catalog.binding.CheckboxItemBinding
import databinding.ErrorItemBinding
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import descriptions.ArticleDescription
import errors.DetailedError
import app.ui.model.LoadingErrorUiModel
import errors.PlainError
import errorview.ErrorAction
import fonts.loadTypeface
import images.loadImage
import initializers.BindingInitializer
import listeners.HolderClickListener
import semantics.CategoryDescription
import theme.ImageOptions

// kind: 0 = article row, 1 = error row, 2 = category checkbox row
class ItemViewHolder : BindingViewHolder {

    /**
     * kind is fixed by the constructor used and decides how rowClickRouter and itemEventRouter
     * must be cast.
     */
    val kind: Int
    /**
     * Holds an ActionInvoker for article rows, a Lazy<Typeface> for category rows, and the primary
     * ErrorAction for error rows.
     */
    val rowClickRouter: Any
    /**
     * Holds a Watchdog for article and category rows, and the secondary ErrorAction for error
     * rows.
     */
    val itemEventRouter: Any

    constructor(rowClickRouter: ActionInvoker, itemRouter: Watchdog, binding: ArticleTextBinding) : super(binding) {
        this.kind = 0
        this.rowClickRouter = rowClickRouter
        this.itemEventRouter = itemRouter
        val stockStatus = binding.stockStatus
        val reservedLabel = stockStatus.reserved.label
        // The label texts are set once per holder, since bindView only toggles the visibility of
        // these labels.
        reservedLabel.setText(2131952565)
        // Only horizontal padding is cleared; top and bottom keep their inflated values.
        reservedLabel.setPadding(0, reservedLabel.paddingTop, 0, reservedLabel.paddingBottom)
        val soldOutLabel = stockStatus.soldOut.label
        soldOutLabel.setText(2131952616)
        soldOutLabel.setPadding(0, soldOutLabel.paddingTop, 0, soldOutLabel.paddingBottom)
    }

    constructor(binding: CheckboxItemBinding, watchdog: Watchdog) : super(binding) {
        this.kind = 2
        this.itemEventRouter = watchdog
        // The typeface is resolved on first access and then reused for every later bind; if the
        // initializer throws, the next access tries again.
        this.rowClickRouter = lazy(BindingInitializer(5, binding))
    }

    constructor(primaryAction: ErrorAction, secondaryAction: ErrorAction, binding: ErrorItemBinding) : super(binding) {
        this.kind = 1
        this.rowClickRouter = primaryAction
        this.itemEventRouter = secondaryAction
    }

    /**
     * Only category rows get a click listener here. Article rows set theirs in bindView, and error
     * rows get actions through bindActions.
     */
    override fun bind(item: IdentifiableUiModel, eventHandler: ItemEventHandler) {
        when (kind) {
            2 -> (this.binding as CheckboxItemBinding).root.setOnClickListener(
                    CategoryFilterClickListener(
                        eventHandler,
                        item as CategoriesUiModelData,
                        1
                    )
                )
            else -> return
        }
    }

    override fun clearClickListener() {
        when (kind) {
            // This mirrors bind, so a recycled category row keeps no listener for its previous
            // item.
            2 -> (this.binding as CheckboxItemBinding).root.setOnClickListener(null)
            else -> return
        }
    }

    override fun bindView(binding: LayoutBinding, item: IdentifiableUiModel) {
        when (kind) {
            0 -> {
                val articleBinding = binding as ArticleTextBinding
                val article = item as ArticleColorVariantModel
                val root = articleBinding.root
                root.setOnClickListener(HolderClickListener(this, 12, article))
                root.accessibilityDelegate = RoleAccessibilityDelegate(Button::class, ArticleDescription(24, article))
                val title = articleBinding.title
                title.text = article.name
                val selectionIndicator = (this.binding as ArticleTextBinding).selectionIndicator
                val selected = article.isSelected
                selectionIndicator.visibility = if (selected) View.VISIBLE else View.GONE
                // A failed typeface load is reported to the watchdog instead of failing the bind,
                // and the title keeps the typeface it already had.
                val typeface = runCatching { loadTypeface(itemView.context) }
                val error = typeface.exceptionOrNull()
                if (error != null) {
                    (itemEventRouter as Watchdog).error(error)
                }
                typeface.onSuccess { title.setTypeface(it, if (selected) Typeface.BOLD else Typeface.NORMAL) }
                val imageUrl = article.imageUrl
                // A null URL starts no image load.
                if (imageUrl != null) {
                    loadImage(articleBinding.image, imageUrl, SharedCallback(14))
                }
                val stockStatusBinding = articleBinding.stockStatus
                val stockStatus = article.stockStatus
                // Any status other than AVAILABLE shows the container at 0.9 alpha. For AVAILABLE
                // the container is hidden, so 1.0 never shows.
                val alpha = when (stockStatus) {
                    StockStatus.AVAILABLE -> 1.0f
                    else -> 0.9f
                }
                val container = stockStatusBinding.container
                container.alpha = alpha
                container.visibility = if (stockStatus == StockStatus.AVAILABLE) View.GONE else View.VISIBLE
                // At most one label is visible. Any other non-available status shows the container
                // with both labels hidden.
                stockStatusBinding.reserved.label.visibility =
                    if (stockStatus == StockStatus.RESERVED) View.VISIBLE else View.GONE
                stockStatusBinding.soldOut.label.visibility =
                    if (stockStatus == StockStatus.SOLD_OUT) View.VISIBLE else View.GONE
            }
            1 -> {
                val errorBinding = binding as ErrorItemBinding
                val state = item as LoadingErrorUiModel
                val errorView = errorBinding.errorView
                // Details are shown only for DetailedError and hidden for PlainError.
                when (state) {
                    is DetailedError -> errorView.showDetails(state.details)
                    is PlainError -> errorView.hideDetails()
                }
                val text = errorView.context.getString(state.textResId)
                errorView.setText(text)
                errorView.setImageVisibility(if (state.isImageVisible) View.VISIBLE else View.GONE)
                // Both actions come from the constructor, so every item bound to this holder
                // shares them.
                errorView.bindActions(rowClickRouter as ErrorAction, itemEventRouter as ErrorAction)
            }
            else -> {
                val checkboxBinding = binding as CheckboxItemBinding
                val category = item as CategoriesUiModelData
                val title = checkboxBinding.title
                // The bold style, the title's selected state and the checkbox are all derived from
                // style, so they always agree.
                val style = if (category.isSelected) Typeface.BOLD else Typeface.NORMAL
                // A failing typeface is reported and the title keeps its previous typeface, while
                // the rest of the row still binds.
                try {
                    @Suppress("UNCHECKED_CAST")
                    title.setTypeface((rowClickRouter as Lazy<Typeface>).value, style)
                } catch (e: Exception) {
                    (itemEventRouter as Watchdog).error(e)
                }
                title.isSelected = style != Typeface.NORMAL
                val image = checkboxBinding.image
                val imageUrl = category.imageUrl
                if (!imageUrl.isNullOrBlank()) {
                    loadImage(image, imageUrl, ImageOptions(27))
                    image.visibility = View.VISIBLE
                } else {
                    image.visibility = View.GONE
                }
                // Category rows always hide the indicator and show the checkbox.
                checkboxBinding.indicator.visibility = View.GONE
                val checkbox = checkboxBinding.checkbox
                checkbox.visibility = View.VISIBLE
                checkbox.isChecked = style != Typeface.NORMAL
                title.text = category.name
                checkboxBinding.root.accessibilityDelegate =
                    RoleAccessibilityDelegate(Button::class, CategoryDescription(26, category))
            }
        }
    }
}
