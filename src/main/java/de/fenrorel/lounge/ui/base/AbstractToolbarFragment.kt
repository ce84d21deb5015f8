/*
 * Base fragment that wraps subclass content in a shared toolbar layout. Once the view exists, it
 * wires the toolbar from that layout and sets a non-animated BACK home button. It then asks the
 * subclass to build its content into the layout's container.
 */
package de.fenrorel.lounge.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import toolbar.ToolbarController

abstract class AbstractToolbarFragment : Hilt_AbstractToolbarFragment() {

    private val toolbarController = ToolbarController(5, 0)

    /**
     * Final so every subclass uses the wrapper, which must contain both R.id.toolbar and
     * R.id.container.
     */
    final override fun getLayoutResId() = R.layout.toolbar_fragment_wrapper

    fun applyHomeButtonMode(buttonMode: HomeButtonMode, animate: Boolean) {
        toolbarController.setHomeButtonMode(buttonMode, animate)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the home-button mode is applied, so the mode is set with the toolbar in
        // place.
        toolbarController.toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        applyHomeButtonMode(HomeButtonMode.BACK, false)

        val inflater = LayoutInflater.from(requireContext())
        // The returned view isn't used here; createContentView receives the container and handles
        // its content itself.
        createContentView(inflater, view.findViewById(R.id.container))
    }
}
