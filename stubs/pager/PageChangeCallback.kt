// Stand-in for ViewPager2's page-change callback under the shrunk name the tab pagers extend
// (CategoryTabsController, TabPageListener): the androidx class itself, nothing added.
package pager

import androidx.viewpager2.widget.ViewPager2

abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback()
