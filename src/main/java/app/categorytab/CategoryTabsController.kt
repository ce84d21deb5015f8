/*
 * Keeps a tab strip and its container in step with a ViewPager2 by acting as the pager's
 * page-change callback, showing or hiding both views together. It also holds the lazily loaded
 * typeface and indicator colors and the listener that reads them when tabs change.
 */
package app.categorytab

import android.util.SparseBooleanArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.solnomex.impl.feature.R
import pager.PageChangeCallback

internal class CategoryTabsController(
    val viewPager: ViewPager2,
    val tabLayout: TabLayout,
    val tabContainer: LinearLayout,
) : PageChangeCallback() {

    /**
     * A true entry for a page position hides the tabs on that page; a position with no entry reads
     * false and shows them.
     */
    private val visibilityByPosition = android.util.SparseBooleanArray()

    /**
     * Each of these three values is computed on first read by ContextColorProvider with the given
     * kind.
     */
    val boldTypeface: Lazy<Any?> = lazy(ContextColorProvider(this, 0))

    val defaultIndicatorColor: Lazy<Any?> = lazy(ContextColorProvider(this, 1))

    val selectedIndicatorColor: Lazy<Any?> = lazy(ContextColorProvider(this, 2))

    val tabSelectionListener: TabLayout.OnTabSelectedListener = TabSelectionListener(0, this)

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // Once scrolling settles, the tabs show unless the current page is flagged; any drag
            // shows them first.
            ViewPager2.SCROLL_STATE_IDLE -> setTabsVisible(!visibilityByPosition.get(viewPager.currentItem))
            ViewPager2.SCROLL_STATE_DRAGGING -> setTabsVisible(true)
        }
    }

    override fun onPageSelected(position: Int) {
        setTabsVisible(!visibilityByPosition.get(position))
    }

    fun setTabsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        tabLayout.visibility = visibility
        tabContainer.visibility = visibility
    }

    companion object {
        fun updateIndicatorColor(controller: CategoryTabsController, tab: TabLayout.Tab) {
            // Only a tag equal to true counts as selected; a null or other tag gets the default
            // color.
            val selected = tab.tag == true
            val color = (if (selected) controller.selectedIndicatorColor.value else controller.defaultIndicatorColor.value) as Number
            controller.tabLayout.setSelectedTabIndicatorColor(color.toInt())
        }

        fun findTabTextView(tab: TabLayout.Tab): TextView? {
            return tab.customView?.findViewById<TextView?>(android.R.id.text1)
                ?: tab.customView?.findViewById(R.id.category_tab_title)
        }
    }
}
