/*
 * Fills an Android Menu from the MenuModel that classificationProvider yields, and returns false
 * without touching the menu when that is null. Plain entries become always-shown items in the
 * current group. Separators start a new group. Smart-action entries become text-assist items, on
 * API 28 and above only.
 */
package app.ui.content2

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.textclassifier.TextClassification
import app.menu.MenuItemEntry
import app.menu.MenuModel
import app.menu.SeparatorEntry
import app.menu.SmartActionEntry

class TextClassificationMenu(
    val host: TextMenuController,
    val classificationProvider: ProviderThunk,
    val positionerProvider: ProviderThunk,
    val view: View,
) {
    fun populate(menu: Menu): Boolean {
        val model = classificationProvider() as MenuModel? ?: return false
        // Clearing first keeps items from an earlier call from remaining.
        menu.clear()

        // itemId is also each item's order, so items keep model order.
        var itemId = Menu.FIRST
        // Each SeparatorEntry bumps this, e.g. item, separator, item puts the items in groups 1
        // and 2.
        var groupId = 1
        for (entry in model.items) {
            if (entry is MenuItemEntry) {
                val menuItem = menu.add(groupId, itemId, itemId, entry.title)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setOnMenuItemClickListener(FilterNavigator(entry, 0, this))
                itemId++
            } else if (entry is SmartActionEntry) {
                // Below API 28 these entries are skipped and use no itemId.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) continue
                val categoryContext: Context = view.context
                val action: TextClassification = entry.classification
                // A negative index uses the classification's own label and icon rather than one of
                // its RemoteActions.
                if (entry.actionIndex < 0) {
                    val menuItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, itemId, action.label)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setIcon(action.icon)
                    menuItem.setOnMenuItemClickListener(FilterNavigator(categoryContext, 1, action))
                    itemId++
                } else {
                    // Index 0 gets the textAssist id, is always shown and always has an icon.
                    // Later indices go to the overflow and get an icon only when shouldShowIcon.
                    val isFirst = entry.actionIndex == 0
                    val remoteAction: RemoteAction = action.actions[entry.actionIndex]
                    val menuItem = menu.add(
                        android.R.id.textAssist,
                        if (isFirst) android.R.id.textAssist else Menu.NONE,
                        itemId,
                        remoteAction.title,
                    )
                    val showAsAction = if (isFirst) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                    menuItem.setShowAsAction(showAsAction)
                    if (isFirst || remoteAction.shouldShowIcon()) {
                        menuItem.setIcon(remoteAction.icon.loadDrawable(categoryContext))
                    }
                    menuItem.setOnMenuItemClickListener(PdpUiModel(remoteAction))
                    itemId++
                }
            } else if (entry is SeparatorEntry) {
                groupId++
            }
        }
        // True whenever a model was present, even if it added no items.
        return true
    }
}
