package app.categorytab

import android.graphics.Typeface
import androidx.viewpager2.widget.ViewPager2
import swipe.SwipePager
import com.google.android.material.tabs.TabLayout.Tab as TabEntry
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectionCallbacks

// No-op tab handlers
private fun onTabSelectedNoop(tab: TabEntry) {}
private fun onTabUnselectedNoop(tab: TabEntry) {}
private fun onTabReselectedNoop(tab: TabEntry) {}
private fun onTabScrolledNoop(tab: TabEntry) {}

/**
 * kind=0: bolds the selected tab's title, resets unselected ones and updates the indicator color.
 * kind=1: selects the tab's page in a [SwipePager]; other kinds smooth-scroll a [ViewPager2] to it.
 */
internal class TabSelectionListener(
    private val kind: Int,
    private val target: Any,
) : TabSelectionCallbacks {

    /**
     * Kinds other than 0 ignore unselection.
     */
    override fun onTabUnselected(tab: TabEntry) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                // Unselected tabs get the same loaded typeface with NORMAL style; only the style
                // argument differs from selection.
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.NORMAL)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            else -> onTabUnselectedNoop(tab)
        }
    }

    override fun onTabSelected(tab: TabEntry) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                // Selection and reselection apply the same bold style and indicator update.
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.BOLD)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            // tab.position is used as the page index unchanged, so tab order must match page
            // order.
            1 -> (target as SwipePager).setCurrentItem(tab.position)
            else -> (target as androidx.viewpager2.widget.ViewPager2).setCurrentItem(tab.position, true)
        }
    }

    override fun onTabReselected(tab: TabEntry) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.BOLD)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            else -> onTabReselectedNoop(tab)
        }
    }
}
