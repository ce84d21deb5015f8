/*
 * Pages category tabs in a ViewPager, one CategoryTabFragment per entry in the model's
 * categoryTabList. When the pager rechecks positions after setModel, getItemPosition finds each
 * live fragment's tab by tag, reloads it and keeps it, or drops it if the tag is gone.
 * setPrimaryItem tracks the visible fragment for resetCurrentPage, and getPageWidth can narrow the
 * first page.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter
import android.view.ViewGroup

import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabFragmentBuilder
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabMetaDataViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexViewModel
import de.fenrorel.lounge.ui.Resettable

class SolnoMexFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Last fragment reported as primary; null until the pager first sets one.
     */
    var currentPrimaryItem: Fragment? = null
        private set
    private var isNarrowUpcomingTab: Boolean = false

    private var model: SolnoMexViewModel? = null

    /**
     * Needs a model with a non-null tab list; without a model getCount is 0.
     */
    override fun getItem(i: Int): Fragment = model!!.categoryTabList!![i].let { category ->
        CategoryTabFragmentBuilder.newCategoryTabFragment(i, category.tag)
    }

    /**
     * Ids come from the tab id's hash, so a fragment stays tied to its tab when positions change.
     */
    override fun getItemId(i: Int) = model!!.categoryTabList!![i].id.hashCode().toLong()

    /**
     * Empty title when there is no model or list.
     */
    override fun getPageTitle(i: Int) = model?.categoryTabList?.get(i)?.name ?: ""

    override fun getCount() = model?.categoryTabList?.size ?: 0

    /**
     * Does not notify the pager by itself.
     */
    fun setModel(model: SolnoMexViewModel?) {
        this.model = model
    }

    override fun getItemPosition(fragment: Any): Int {
        if (fragment !is CategoryTabFragment) {
            throw IllegalArgumentException("Asked position for a fragment of invalid type: $fragment")
        }

        val category = findByTag(fragment.getTabTag())
        // Example: a fragment tagged "x" whose tab moved to index 2 is reloaded and returns 2;
        // with no such tag, find gives null, indexOf gives -1 and POSITION_NONE lets the pager
        // remove it.
        val index = model!!.categoryTabList!!.indexOf(category)
        if (index != -1 && category != null) {
            fragment.reload(category)
            return index
        }

        return PagerAdapter.POSITION_NONE
    }

    private fun findByTag(
        tag: String
    ): CategoryTabMetaDataViewModel? {
        return model!!.categoryTabList!!.find { it.tag == tag }
    }

    override fun setPrimaryItem(container: ViewGroup, i: Int, fragment: Any) {
        super.setPrimaryItem(container, i, fragment)

        (fragment as? Fragment)?.let { currentPrimaryItem = it }
    }

    fun resetCurrentPage() {
        (currentPrimaryItem as? Resettable)?.reset()
    }

    override fun getPageWidth(i: Int): Float {
        // Only page 0, and only when enabled, takes 0.75 of the width, leaving part of the next
        // page in view.
        return if (i == 0 && isNarrowUpcomingTab) {
            0.75f
        } else {
            super.getPageWidth(i)
        }
    }

    fun setNarrowUpcomingTab(isNarrowUpcomingTab: Boolean) {
        this.isNarrowUpcomingTab = isNarrowUpcomingTab
    }
}
