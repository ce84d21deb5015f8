/*
 * Records for each tab index whether the strip was pushed out, and applies that state again when a
 * page settles. Dragging always reveals the strip and its shadow. Once paging stops, the stored
 * state of the current tab wins, and a tab that was never pushed out defaults to visible.
 */
package de.fenrorel.lounge.solnomex.ui

import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation

import android.support.v4.view.ViewPager
import android.util.SparseBooleanArray
import android.view.View

/**
 * Whenever a tab is selected or swiped, the visual state of the Tab Strip should not change from what it was
 * originally left off
 */

class TabStripVisualStateMaintainer(private val viewPager: ViewPager, private val tabStrip: View, private val tabShadow: View) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * True means pushed out, so hidden. A missing entry reads as false, which means shown.
     */
    private val tabStripStatusPerTab = SparseBooleanArray()

    override fun onPageSelected(position: Int) {
        retainTabAndShadowState(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> setTabVisibility(true)
            // Example: tab 2 was pushed out, and the user drags (the strip shows) and lands on tab
            // 1. Tab 1 has no entry, so the strip stays visible. Returning to tab 2 hides it
            // again.
            ViewPager.SCROLL_STATE_IDLE -> retainTabAndShadowState(viewPager.currentItem)
        }
    }

    private fun retainTabAndShadowState(position : Int) {
        setTabVisibility(!tabStripStatusPerTab.get(position))
    }

    private fun setTabVisibility(visible: Boolean)
    {
        tabStrip.visibility = if (visible) View.VISIBLE else View.GONE
        // The shadow copies the strip, so the two are always shown or hidden together.
        tabShadow.visibility = tabStrip.visibility
    }

    fun setScrollAction(animation : TabStripAnimation, tabIndex : Int) {
        when (animation) {
            TabStripAnimation.PUSH_OUT -> {
                tabStripStatusPerTab.put(tabIndex, true)
                setTabVisibility(false)
            }
            TabStripAnimation.PUSH_IN -> {
                tabStripStatusPerTab.put(tabIndex, false)
                setTabVisibility(true)
            }
            else -> Unit
        }
    }
}
