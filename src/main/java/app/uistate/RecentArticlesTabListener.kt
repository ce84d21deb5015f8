/*
 * Handles tab selection in one of two modes chosen by tabType. With 0, target is used as a
 * RecentArticlesFragment: selecting position 1 sends a GA event, and every selection goes to the
 * view model as a Tab action. With any other value, target is used as a ViewPager2 whose current
 * page follows the tab position.
 */
package app.uistate

import androidx.viewpager2.widget.ViewPager2
import app.customer.sync.GaEvent
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import com.google.android.material.tabs.TabLayout

class RecentArticlesTabListener(private val tabType: Int, private val target: Any) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tabType) {
            0 -> {
                // A target of the wrong type for tabType throws ClassCastException here.
                val fragment = target as RecentArticlesFragment
                val selectedTab = tab.position
                if (selectedTab == 1)
                    fragment.tracker.eventTracker.track(
                        GaEvent(ScreenNames.LAST_SEEN_ALL_ARTICLES, EventElement.VIEWED_TAB, "last_seen_all_articles", ContentType.CLICK)
                    )
                fragment.viewModel.onAction(ArticleListAction.Tab(tab.position))
            }
            else -> {
                val containerViewPager = target as ViewPager2
                val selectedTab = tab.position
                containerViewPager.currentItem = selectedTab
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
