package app.ui.items

import accessibility.CheckedStateAccessibilityDelegate as RoleAccessibilityDelegate
import app.multiadapter.BindingViewHolder
import uimodel.IdentifiableUiModel
import adapter.ItemEventHandler
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import binding.LayoutBinding
import filter.ui.model.CategoriesUiModelData
import app.viewholder.CategoryFilterClickListener
import app.catalog.binding.CheckboxItemBinding
import databinding.ErrorItemBinding
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import errors.DetailedError
import app.ui.model.LoadingErrorUiModel
import errors.PlainError
import errorview.ErrorAction
import images.loadImage
import initializers.BindingInitializer
import semantics.CategoryDescription
import theme.ImageOptions

// Kinds 1 (error row) and 2 (category checkbox row) of ItemViewHolder: no file calls their
// constructors (ItemViewHolderFactory builds only the article row, kind 0), so their binding
// branches never run; CategoryFilterClickListener, built only in kind 2's bind, goes with them. They
// return to ItemViewHolder once a factory builds their rows.
class ItemViewHolderPending : BindingViewHolder {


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

    override fun bind(item: IdentifiableUiModel, eventHandler: ItemEventHandler) {
        when (kind) {
            2 -> (this.binding as CheckboxItemBinding).root.setOnClickListener(
                    CategoryFilterClickListener(
                        eventHandler,
                        item as CategoriesUiModelData,
                        1
                    )
                )
        }
    }

    override fun clearClickListener() {
        when (kind) {
            // This mirrors bind, so a recycled category row keeps no listener for its previous
            // item.
            2 -> (this.binding as CheckboxItemBinding).root.setOnClickListener(null)
        }
    }

    override fun bindView(binding: LayoutBinding, item: IdentifiableUiModel) {
        when (kind) {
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
