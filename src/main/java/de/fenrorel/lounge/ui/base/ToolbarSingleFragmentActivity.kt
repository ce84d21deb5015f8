package de.fenrorel.lounge.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import de.fenrorel.lounge.core.R

/**
 * Base implementation for [BaseSingleFragmentActivity],
 * that uses a Toolbar as the base navigation element of the app.
 *
 * Properties and methods of the toolbar can be accessed through [ToolbarControllerDelegate].
 */
abstract class ToolbarSingleFragmentActivity : BaseSingleFragmentActivity() {

    private val toolbarController = ToolbarControllerDelegate()

    override fun getLayoutId() = R.layout.toolbar_activity_layout

    override fun getContainerId() = R.id.container_frame_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = findViewById(R.id.toolbar_activity_toolbar)
        // Tapping the navigation icon acts like the back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // This fills the delegate's lateinit toolbar. ToolbarController calls made before this
        // line would throw.
        toolbarController.toolbar = toolbar
    }

    fun setToolbarTitle(title: String?) = toolbarController.setToolbarTitle(title)

    fun setToolbarSubtitle(subtitle: String?) = toolbarController.setToolbarSubtitle(subtitle)

    fun setHomeButtonMode(buttonMode: ToolbarController.HomeButtonMode) = toolbarController.setHomeButtonMode(buttonMode)
}
