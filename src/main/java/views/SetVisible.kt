@file:JvmName("ViewVisibility")

package views

import android.view.View
import factories.GroupFactory

/** Shows this view, or hides it so that it takes no room. */
fun View.setVisible(visible: Boolean) = GroupFactory.setVisible(this, visible)
