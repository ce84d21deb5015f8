package app.log

import android.view.Window
import menu.MenuModel

/**
 * The activity's window side of the action bar: its window, and closing the action menu.
 */
interface WindowDelegate {
    val window: Window

    fun closeActionMenu(menu: MenuModel)
}
