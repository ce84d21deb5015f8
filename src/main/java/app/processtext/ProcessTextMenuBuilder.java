/*
 * Adds one menu item for each activity that can process text, with a divider before and after the
 * group. Each label comes from the package manager, and each action carries the text, the
 * selection and the read-only flag. Nothing is added when the selection is collapsed, the text is
 * empty or the query finds no activities.
 */
package app.processtext;

import app.auth.sso.TextLambdaDispatcher;

import app.menu.ItemKey;
import app.menu.MenuDivider;
import app.menu.MenuItem;

import app.functions.ScopeKey;

import app.scope.Scope2;

import app.collection.ObjectList;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class ProcessTextMenuBuilder {

    public static final TextLambdaDispatcher queryActivities = new TextLambdaDispatcher(12);

    public static final ProcessTextIntentHandler intentHandler = new ProcessTextIntentHandler();

    public static final void buildMenu(Scope2 scope2, Context context, boolean readOnly, String text, long selection) {
        // Leaving early here also skips the activity query, so an empty selection costs no package
        // lookup.
        if (ScopeKey.isCollapsed(selection) || text.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        // Called with the context and returns the ResolveInfo entries to list.
        List list = (List) queryActivities.invoke(context);
        if (list.isEmpty()) {
            return;
        }
        ObjectList objectList = scope2.items;
        objectList.add(MenuDivider.DIVIDER);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(index);
            // The loop index is the item key, so keys run 0, 1, 2 and so on in query order.
            objectList.add(new MenuItem(new ItemKey(index), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessTextMenuAction(context, resolveInfo, readOnly, text, selection)));
        }
        objectList.add(MenuDivider.DIVIDER);
    }
}
