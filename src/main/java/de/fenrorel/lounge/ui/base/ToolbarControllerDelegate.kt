/*
 * Keeps the toolbar's title and subtitle in fields so they can be hidden and shown again without
 * losing the text. toolbar must be set before any method here is called.
 */
package de.fenrorel.lounge.ui.base

import androidx.appcompat.widget.Toolbar
import de.fenrorel.lounge.ui.util.ViewUtil

class ToolbarControllerDelegate {

    private var title: String? = null
    private var subtitle: String? = null
    private var subtitleEnabled = false

    lateinit var toolbar: Toolbar

    fun setToolbarTitle(title: String?) {
        // Null becomes an empty title, and other text is stored upper-cased, for example "Home"
        // becomes "HOME".
        this.title = title?.uppercase() ?: ""
        toolbar.title = this.title
    }

    fun setToolbarSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        updateToolbarSubtitle()
    }

    fun enableToolbarTitle(isEnabled: Boolean) {
        // Disabling only blanks the toolbar; the stored title is kept, so enabling again restores
        // it.
        toolbar.title = if (isEnabled) title else ""
    }

    fun enableToolbarSubtitle(isEnabled: Boolean) {
        subtitleEnabled = isEnabled
        updateToolbarSubtitle()
    }

    private fun updateToolbarSubtitle() {
        // subtitleEnabled starts false, so a subtitle set earlier stays hidden until
        // enableToolbarSubtitle(true).
        toolbar.subtitle = if (subtitleEnabled) subtitle else ""
    }

    fun setHomeButtonMode(buttonMode: ToolbarController.HomeButtonMode) {
        val resources = toolbar.resources
        // Modes other than these three clear the navigation icon.
        val icon = when (buttonMode) {
            ToolbarController.HomeButtonMode.BACK -> ViewUtil.getToolbarUpArrow(resources, true)
            ToolbarController.HomeButtonMode.BACK_WHITE -> ViewUtil.getToolbarUpArrow(resources, false)
            ToolbarController.HomeButtonMode.CLOSE -> ViewUtil.getToolbarClose(resources)
            else -> null
        }
        toolbar.navigationIcon = icon
    }
}
