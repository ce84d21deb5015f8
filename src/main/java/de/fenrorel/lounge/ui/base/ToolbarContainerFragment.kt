/*
 * Gives subclasses a fixed toolbar layout with a back button. onViewCreated hands layout_container
 * to the subclass's createContentView. onResume runs after the base class has bound the toolbar,
 * then uses the toolbar's title as the view's accessibility pane title.
 */
package de.fenrorel.lounge.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R

@AndroidEntryPoint
abstract class ToolbarContainerFragment : ToolbarBaseFragment() {

    final override val layoutRes: Int? = R.layout.fragment_toolbar_container

    final override fun getToolbarId(): Int = R.id.toolbar

    override fun onResume() {
        super.onResume()
        val toolbarTitle = toolbarController.requireToolbar().title
        if (!toolbarTitle.isNullOrBlank()) {
            view?.let {
                ViewCompat.setAccessibilityPaneTitle(it, toolbarController.requireToolbar().title)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        val layoutInflater = LayoutInflater.from(requireContext())
        val containerView = view.findViewById<ViewGroup>(R.id.layout_container)
        // The returned view is discarded here, so createContentView must add its content to
        // container itself for it to appear.
        createContentView(layoutInflater, containerView)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View
}
