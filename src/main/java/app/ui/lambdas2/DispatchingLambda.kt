package app.ui.lambdas2

import androidx.compose.runtime.Composer
import articles.ArticleItem
import articles.CatalogArticle
import catalogfilter.CategoryFilter
import ui.chips.ToggleChip as FilterChip
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import myloungeblocks.ArticlesBlockUiModel
import myloungeevents.ArticleClickedEvent

// Two-argument function that runs one of several lambda bodies, selected by kind.
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(receiver: Any?, payload: Any?, unused: Int, kind: Int) : this(receiver, kind, payload)

    /**
     * Each kind fixes the types of receiver, payload, p1 and p2. A mismatch throws
     * ClassCastException. The composable kinds read only p1 as the Composer and ignore p2. Kinds
     * 8, 23 and 24 return a result, and the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        13 -> run {
            val prevRemovedIndexesCount = p1 as Int
            val article = p2 as ArticleItem
            val onAction = receiver as (ArticleClickedEvent) -> Unit
            val blockUi = payload as ArticlesBlockUiModel
            onAction(
                ArticleClickedEvent(
                    blockId = blockUi.blockId,
                    itemIndex = prevRemovedIndexesCount,
                    article = article as CatalogArticle,
                    blockType = blockUi.header.blockType,
                ),
            )
            Unit
        }
        26 -> run {
            val prevRemovedIndexesCount = p1 as Int
            val selected = p2 as FilterChip
            val presenter = (receiver as CatalogFragment).presenter()
            // p1 indexes the payload list and must be within its bounds, or get throws. isSelected
            // is the chip's state after the click.
            val categoryFilter = (payload as ArrayList<*>)[prevRemovedIndexesCount] as CategoryFilter
            val isSelected = selected.isSelected
            presenter.selectedCategoryFilter = categoryFilter.withSelected(isSelected)
            // Selecting swaps the parent id for the category id; an empty selection falls back to the parent id.
            val categoryIds = buildSet<String> {
                // A null categorySelection starts the set empty, and copy then leaves the
                // selection null. For example, {P} with child C selected gives {C}. Deselecting C
                // from {C} gives {P}. Deselecting C from {C, D} gives {D}.
                addAll(presenter.currentFilter().categorySelection?.selectedCategoryIds ?: emptySet())
                remove(if (isSelected) categoryFilter.parentId else categoryFilter.id)
                if (isSelected) {
                    add(categoryFilter.id)
                }
                if (isEmpty()) {
                    add(categoryFilter.parentId)
                }
            }
            presenter.applyFilter(
                presenter.currentFilter().copy(
                    categorySelection = presenter.currentFilter().categorySelection?.copy(selectedCategoryIds = categoryIds),
                ),
                false,
            )
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
