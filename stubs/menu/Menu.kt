// Stand-in for the menu model of the support library's action bar: a menu that knows its root and
// closes, a submenu under an item of its parent, and the callbacks of a menu and its presenter.
package menu

import android.view.Menu
import android.view.MenuItem

interface MenuModel : Menu {
    fun rootMenu(): MenuModel

    fun close(allMenusAreClosing: Boolean)
}

interface SubMenuModel : MenuModel {
    val parentMenu: MenuModel
    val menuItem: MenuItem
}

interface MenuModelCallback {
    fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel)
}

interface PresenterCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel): Boolean
}
