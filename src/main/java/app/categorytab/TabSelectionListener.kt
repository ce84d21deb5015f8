/*
 * Handles TabLayout tab events in one of two ways. With kind 0, the target is a
 * CategoryTabsController whose typeface and colors restyle the tab. With any other kind, selecting
 * a tab moves a ViewPager2.
 */
package app.categorytab

import android.graphics.Typeface
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

// No-op tab handlers
private fun onTabSelectedNoop(tab: TabLayout.Tab) {}
private fun onTabUnselectedNoop(tab: TabLayout.Tab) {}
private fun onTabReselectedNoop(tab: TabLayout.Tab) {}
private fun onTabScrolledNoop(tab: TabLayout.Tab) {}

/**
 * kind=0: bolds the selected tab's title, resets unselected ones and updates the indicator color.
 * Other kinds smooth-scroll a [ViewPager2] to it (kind 1, a SwipePager's, is parked in
 * TabSelectionListenerPending.kt).
 */
internal class TabSelectionListener(
    private val kind: Int,
    private val target: Any,
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                // An unselected title gets the NORMAL style of the loaded typeface; the indicator
                // color still follows the tab's tag, not this event.
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.NORMAL)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            else -> onTabUnselectedNoop(tab)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                // With a null typeface, TextView still applies the BOLD style to the default font,
                // so a missing theme font still gives bold text.
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.BOLD)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            else -> (target as androidx.viewpager2.widget.ViewPager2).setCurrentItem(tab.position, true)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val controller = target as CategoryTabsController
                // Reselecting repeats the selection styling, so the tab is bolded again even if
                // something else changed it.
                CategoryTabsController.findTabTextView(tab)?.setTypeface(controller.boldTypeface.value as Typeface?, Typeface.BOLD)
                CategoryTabsController.updateIndicatorColor(controller, tab)
            }
            else -> onTabReselectedNoop(tab)
        }
    }
}
