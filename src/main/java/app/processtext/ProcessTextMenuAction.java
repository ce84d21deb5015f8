/*
 * Menu click action that captures the context, the target activity, the text, the selection and
 * the read-only flag for one process-text entry. It hands them to the shared intent handler and
 * then closes the menu.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.functions.ScopeKey;

import app.menu.MenuItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextMenuAction implements Function1 {

    public final Context context;

    public final ResolveInfo resolveInfo;

    public final boolean readOnly;

    public final String text;

    public final long selection;

    public ProcessTextMenuAction(Context context, ResolveInfo resolveInfo, boolean readOnly, String text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        MenuItemScope menuItemScope = (MenuItemScope) scopeArg;
        ProcessTextIntentHandler processTextIntentHandler = ProcessTextMenuBuilder.intentHandler;
        Boolean valueOf = Boolean.valueOf(this.readOnly);
        // The raw selection long is wrapped back into a ScopeKey because the handler unpacks start
        // and end from that type.
        ScopeKey inline = new ScopeKey(this.selection);
        processTextIntentHandler.h(this.context, this.resolveInfo, valueOf, this.text, inline);
        // The menu closes only after startActivity returns, so if starting the activity throws,
        // the menu stays open.
        menuItemScope.close();
        return Unit.INSTANCE;
    }
}
