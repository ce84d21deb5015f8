/*
 * Wraps an AHBottomNavigation widget so callers work with BottomBarConfig buttons and tabs instead
 * of raw positions. The constructor styles the bar, inflates the config's menu resource into a
 * Menu, adds one navigation item per menu entry and installs a single tab listener. Positions from
 * the widget become buttons through config.button, and buttons become positions through
 * config.indexOf, so the order of the menu resource and the config's index mapping must agree.
 */
package de.fenrorel.lounge.ui.main

import android.app.Activity
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.PopupMenu
import android.view.Menu
import android.view.View
import android.widget.TextView

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

import de.fenrorel.lounge.base.R
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle

class BottomBar(private val activity: Activity,
                featureToggleService: FeatureToggleService,
                private val bottomNavigation: AHBottomNavigation) {

    /**
     * The PopupMenu is never shown; it only supplies a Menu that MenuInflater can fill.
     */
    private val menu: Menu = PopupMenu(activity, bottomNavigation).menu

    /**
     * The RecentArticles toggle is read once, at construction, so a later change of the toggle
     * does not alter this instance's items.
     */
    val config = if (featureToggleService.getToggleValue(RemoteToggle.RecentArticles)) BottomBarConfigWithRecent()
        else BottomBarConfig()

    /**
     * Stays null until setOnTabSelectedListener is called; until then every tab selection is
     * accepted.
     */
    private var tabSelectedListener: ((BottomBarConfig.Button) -> Boolean)? = null

    /**
     * The config and menu properties are declared above this block, so they are already set when
     * it runs.
     */
    init {
        setupNavigationBar()
        initNavigationItems(config.navigationMenu())
        connectSelectionListener()
    }

    private fun setupNavigationBar() {
        with(bottomNavigation) {
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            defaultBackgroundColor = ResourcesCompat.getColor(resources, R.color.lighter_black, null)
            accentColor = ResourcesCompat.getColor(resources, R.color.orange, null)
            inactiveColor = ResourcesCompat.getColor(resources, R.color.white_off, null)
            setUseElevation(true)
            setNotificationBackgroundColorResource(R.color.orange)
        }
    }

    /**
     * Items are added in menu order, so widget position i shows the i-th entry of the resource.
     */
    private fun initNavigationItems(menuResource: Int) {
        activity.menuInflater.inflate(menuResource, menu)
        (0 until menu.size())
                .map { menu.getItem(it) }
                .map { AHBottomNavigationItem(it.title.toString(), it.icon) }
                .forEach { bottomNavigation.addItem(it) }
    }

    private fun connectSelectionListener() {
        bottomNavigation.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                // The listener's result decides whether the widget accepts the selection.
                // wasSelected is ignored, so selecting the current tab again also calls the
                // listener.
                return tabSelectedListener?.invoke(config.button(position)) ?: true
            }
        })
    }

    fun setOnTabSelectedListener(listener: (BottomBarConfig.Button) -> Boolean) {
        tabSelectedListener = listener
    }

    fun setCurrentItem(button: BottomBarConfig.Button, animate: Boolean) {
        bottomNavigation.setCurrentItem(config.indexOf(button), animate)
    }

    fun setCurrentItem(tab: BottomBarConfig.Tab, animate: Boolean) {
        // The tab is first mapped to a button by config.buttonForTab, then to a position.
        setCurrentItem(config.buttonForTab(tab), animate)
    }

    /**
     * The result is treated as nullable, and setTitle skips the update when it is null.
     */
    fun getItem(button: BottomBarConfig.Button): View? {
        return bottomNavigation.getViewAtPosition(config.indexOf(button))
    }

    fun setTitle(button: BottomBarConfig.Button, text: String) {
        val item = getItem(button)
        item?.let {
            // Looks up the title TextView by the library's item layout id.
            val view = item.findViewById<TextView>(R.id.bottom_navigation_item_title)
            view.text = text
        }
    }

    fun setNotification(button: BottomBarConfig.Button, text: String) {
        // The library takes the text first and the position second.
        bottomNavigation.setNotification(text, config.indexOf(button))
    }

    fun getCurrentItem(): BottomBarConfig.Button {
        // Maps the widget's current position back to a button.
        return config.button(bottomNavigation.currentItem)
    }
}
