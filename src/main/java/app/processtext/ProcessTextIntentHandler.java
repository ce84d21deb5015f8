/*
 * Starts a chosen activity for Android's PROCESS_TEXT action and sends it the selected part of the
 * text as plain text, along with the read-only flag. The arguments arrive untyped and are cast to
 * a context, a resolve info, a Boolean, a CharSequence and a ScopeKey that holds the selection.
 */
package app.processtext;

import Ti.h_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.functions.ScopeKey;

import kotlin.Unit;

public final class ProcessTextIntentHandler implements h_2 {

    @Override
    public final Object h(Object contextArg, Object infoArg, Object readOnlyArg, Object textArg, Object selectionArg) {
        Context context = (Context) contextArg;
        ResolveInfo resolveInfo = (ResolveInfo) infoArg;
        boolean booleanValue = ((Boolean) readOnlyArg).booleanValue();
        // Start and end are unpacked from the ScopeKey's long. For example, start 2 and end 5 on
        // "hello world" send "llo".
        String textToProcess = ((CharSequence) textArg).subSequence(ScopeKey.unpackStart(((ScopeKey) selectionArg).value), ScopeKey.unpackEnd(((ScopeKey) selectionArg).value)).toString();
        Intent intent = new Intent();
        Intent action = intent.setAction("android.intent.action.PROCESS_TEXT");
        action.setType("text/plain");
        Intent putExtra = action.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // An explicit class name targets exactly the resolved activity instead of letting the
        // system pick a handler.
        Intent className = putExtra.setClassName(activityInfo.packageName, activityInfo.name);
        className.putExtra("android.intent.extra.PROCESS_TEXT", textToProcess);
        context.startActivity(className);
        // Returns Unit because the handler is used as a Kotlin function.
        return Unit.INSTANCE;
    }
}
