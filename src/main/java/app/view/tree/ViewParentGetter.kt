/*
 * Returns the given ViewParent's parent, which may be null.
 */
package app.view.tree

import android.view.ViewParent

class ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override operator fun invoke(view: ViewParent) = view.parent

    companion object {
        @JvmField
        val INSTANCE = ViewParentGetter()
    }
}
