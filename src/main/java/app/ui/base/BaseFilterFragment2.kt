package app.ui.base

import androidx.fragment.app.FragmentActivity

/**
 * A screen with its own toolbar, which its activity can attach and whose title it can read.
 */
interface BaseFilterFragment2 {
    fun getToolbarTitle(): String

    fun attachToolbar(baseActivity: FragmentActivity)
}
