/*
 * Finds child views by id within an assigned rootView, either directly or lazily on first access.
 */
package de.fenrorel.mobile.consent

import android.view.View
import androidx.annotation.IdRes

abstract class ZView  {
    lateinit var rootView : View

    fun <T : View> findViewById(@IdRes id: Int): T {
        return rootView.findViewById(id)
    }

    /**
     * The lookup runs once, on first access to value, so rootView need only be set by then.
     */
    fun <T : View> zViewChild(@IdRes id : Int): Lazy<T> {
        return lazy {
            findViewById<T>(id)
        }
    }
}
