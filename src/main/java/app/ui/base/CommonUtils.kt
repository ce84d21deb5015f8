/*
 * Abstract base for a performable action with an optional title and subtitle, both defaulting to
 * null.
 */
package app.ui.base

import android.view.View

abstract class CommonUtils {

  open fun title(): String? = null

  open fun subtitle(): String? = null

  abstract fun perform()

  companion object {

    const val NONE_A = 0
    const val NONE_B = 0
    const val NONE_C = 0

    // Returns null when no descendant of view has that id.
    @JvmStatic
    fun <T : View> findViewInChildren(view: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
  }
}
