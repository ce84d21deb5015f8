/*
 * Ties a fragment's toolbar to its own ToolbarController: onViewCreated finds the toolbar by the
 * subclass's getToolbarId, onResume binds the controller to this fragment, and the title and
 * home-button setters write through it. The title setters go through requireToolbar, so they need
 * onViewCreated to have run first.
 */
package de.fenrorel.lounge.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseFilterFragment2
import app.ui.base.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ToolbarBaseFragment : BaseHiltFragment(), BaseFilterFragment2 {

    val toolbarController = ToolbarController()

    fun setTitleVisible(isVisible: Boolean) {
        toolbarController.requireToolbar().title = if (isVisible) toolbarController.title else ""
    }

    fun setHomeButtonMode(buttonMode: ToolbarController.HomeButtonMode, manualColorOverride: Boolean)
        = toolbarController.setHomeButtonMode(buttonMode, manualColorOverride)

    /**
     * A null title is stored as an empty string, so a later setTitleVisible(true) restores an
     * empty title, not null.
     */
    fun setTitle(title: String?) {
        toolbarController.title = title ?: ""
        toolbarController.requireToolbar().title = toolbarController.title
    }

    final override fun getToolbarTitle(): String = toolbarController.currentTitle()

    override fun onResume() {
        super.onResume()
        toolbarController.bind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarController.toolbar = view.findViewById<Toolbar>(getToolbarId())
    }

    final override fun attachToolbar(baseActivity: FragmentActivity) {
        toolbarController.attachToolbar(baseActivity)
    }

    abstract fun getToolbarId(): Int
}
