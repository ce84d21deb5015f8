/*
 * Supplies a two-page pager of web fragments: the account page sits at position 0 and the orders
 * page at position 1. Each page comes from WebViewNavigator with the second argument set to true.
 * The pager framework calls setPrimaryItem as pages settle, and the adapter keeps that fragment so
 * that resetCurrentPage can reset it.
 */
package de.fenrorel.lounge.ui.account.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup

import de.fenrorel.lounge.ui.Resettable
import de.fenrorel.lounge.webview.WebViewNavigator

class UserAccountPagerAdapter(
    fm: FragmentManager,
    private val myAccountUrl: String,
    private val myOrdersUrl: String,
    private val webViewNavigator: WebViewNavigator
) : FragmentStatePagerAdapter(fm) {
    /**
     * Null until the pager first calls setPrimaryItem, so resetCurrentPage does nothing before
     * then. It is also ignored if the page is not Resettable.
     */
    private var currentPrimaryItem: Fragment? = null

    /**
     * Positions other than 0 and 1 have no page; getCount keeps the pager within that range.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> webViewNavigator.getWebFragment(myAccountUrl, true)
        1 -> webViewNavigator.getWebFragment(myOrdersUrl, true)
        else -> throw IndexOutOfBoundsException("No page at $position")
    }

    override fun getCount(): Int = 2

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        if (item is Fragment) {
            currentPrimaryItem = item
        }
    }

    fun resetCurrentPage() {
        (currentPrimaryItem as? Resettable)?.reset()
    }
}
