package transitions

import android.transition.TransitionManager
import android.view.ViewGroup

object TransitionUtils {
    /** Runs [changes] so that the changes they make to [root] are animated. */
    fun beginDelayedTransition(root: ViewGroup, changes: () -> Unit) {
        TransitionManager.beginDelayedTransition(root)
        changes()
    }
}
