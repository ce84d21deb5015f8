package de.fenrorel.lounge.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.util.ViewUtil

/**
 * Holds a screen's toolbar with its title and home button.
 */
open class ToolbarController {

    /** Each mode's navigation button description, a string resource; NONE has none. */
    enum class HomeButtonMode(val contentDescription: Int?) {
        NONE(null),
        BACK(R.string.toolbar_navigation_icon_back),
        BACK_WHITE(R.string.toolbar_navigation_icon_back),
        CLOSE(R.string.generic_cta_close)
    }

    /** The screen's toolbar, set once its view has looked it up. */
    var toolbar: Toolbar? = null

    /** The tracking name of the screen that holds this controller; empty until the screen sets one. */
    var screenName: String = ""

    /** The stored title, kept while the toolbar shows another text. */
    var title: String = ""

    /** The stored subtitle, and whether the toolbar shows it now (the catalog shows it collapsed). */
    var subtitle: String = ""
    var isSubtitleVisible: Boolean = false

    fun requireToolbar(): Toolbar = toolbar ?: throw IllegalStateException("The toolbar is not set yet.")

    /** The text the toolbar shows now, or the stored title when it shows none. */
    fun currentTitle(): String = toolbar?.title?.toString() ?: title

    /**
     * Implementations switch the home button to the given mode, with or without animation.
     */
    open fun setHomeButtonMode(homeButtonMode: HomeButtonMode, animated: Boolean) {
        val toolbar = requireToolbar()
        toolbar.navigationIcon = when (homeButtonMode) {
            HomeButtonMode.BACK -> ViewUtil.getToolbarUpArrow(toolbar.resources, true)
            HomeButtonMode.BACK_WHITE -> ViewUtil.getToolbarUpArrow(toolbar.resources, false)
            HomeButtonMode.CLOSE -> ViewUtil.getToolbarClose(toolbar.resources)
            HomeButtonMode.NONE -> null
        }
    }

    /** The home button goes back in the fragment's activity. */
    fun bind(fragment: Fragment) {
        requireToolbar().setNavigationOnClickListener {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /** Makes the toolbar the action bar of an activity that has none of its own. */
    fun attachToolbar(activity: FragmentActivity) {
        (activity as? AppCompatActivity)?.setSupportActionBar(requireToolbar())
    }
}
