// Stand-in for the support library's action-menu presenter: the menu it shows, the submenu last
// opened from it, its callback, and whether its overflow popup is showing.
package menuview

import menu.MenuModel
import menu.PresenterCallback

interface OverflowPresenter {
    val menu: MenuModel?
    val callback: PresenterCallback?
    var openSubMenuId: Int

    fun isOverflowShowing(): Boolean
}
