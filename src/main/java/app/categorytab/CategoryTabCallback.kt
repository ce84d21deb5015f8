/*
 * Dispatches one of four actions for a CategoryTabFragment, chosen by caseIndex, and the
 * argument's type depends on that case, so a wrong type throws ClassCastException. Case 0 reports
 * the loaded tab items to the view model, case 1 sets whether the tab strip can collapse, case 2
 * looks up a view holder by adapter position, and any other case expands or collapses the parent's
 * app bar. Case 0 uses a new instance with case 2 to turn positions into view holders.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import androidx.recyclerview.widget.RecyclerView
import app.multiadapter.InjectorCompanion
import de.fenrorel.lounge.solnomex.ui.SolnoMexHost

class CategoryTabCallback(private val fragment: CategoryTabFragment, private val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(list: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The list holds adapter positions. A position with no laid-out holder is dropped,
                // and so is a holder whose binding adapter is not an InjectorCompanion. For
                // example, [3, 7] with only 3 on screen yields a single pair.
                val imagesData = (list as List<*>).asSequence()
                    .mapNotNull(CategoryTabCallback(fragment, 2))
                    .mapNotNull { found ->
                        // The position within the holder's own section adapter, with that item.
                        val holder = found as RecyclerView.ViewHolder
                        val adapter = holder.bindingAdapter as? InjectorCompanion
                        adapter?.let { holder.bindingAdapterPosition to it.getItem(holder.bindingAdapterPosition) as Any }
                    }
                    .toList()
                fragment.viewModel.onTabItemsLoaded(fragment.tabTag, imagesData)
                Unit
            }
            1 -> {
                fragment.isTabStripCollapsible = list as Boolean
                Unit
            }
            2 -> {
                // This returns null when no view holder is currently laid out at that position.
                fragment.recyclerView.findViewHolderForAdapterPosition(list as Int)
            }
            else -> {
                // Nothing happens when the parent is not a SolnoMexHost. A SolnoMexHost that is
                // not a SolnoMexFragment throws.
                val expanded = list as Boolean
                (fragment.parentFragment as? SolnoMexHost)?.let { parent ->
                    (parent as SolnoMexFragment).binding.appBarLayout.setExpanded(expanded)
                }
                Unit
            }
        }
    }

}
