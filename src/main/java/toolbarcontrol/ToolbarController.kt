package toolbarcontrol

import androidx.fragment.app.Fragment
import de.fenrorel.lounge.lux.FlowToolbar

/**
 * A tab screen's flow toolbar, set when the screen's view is created. Its title names the screen,
 * and the activity showing the screen takes that title as its window title.
 */
class ToolbarController {

    lateinit var toolbar: FlowToolbar

    fun getScreenName(): String = toolbar.getTitle()

    fun onAttach(fragment: Fragment) {
        fragment.activity?.title = toolbar.getTitle()
    }
}
