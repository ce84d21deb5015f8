/*
 * Acts as a one-argument function whose branch is fixed by caseIndex. Case 10 wraps a CartUiModel
 * in a CartViewState, case 11 returns Unit, and case 12 returns the activities that can process
 * plain text for a Context. Every other index goes to the final branch. Each branch casts its
 * argument without checking it, so a caller passing the wrong type gets a ClassCastException.
 */
package app.auth.sso

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.ui.model.CartUiModel
import app.cart.addtocart.CartViewState

class TextLambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            10 -> {
                CartViewState(p1 as CartUiModel, null)
            }
            11 -> Unit
            12 -> {
                val context = p1 as Context
                // Passing no flags applies no extra filtering, and if no activity matches, the
                // loop is skipped and an empty list is returned.
                val activities = context.packageManager.queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                // Sized to the query result because at most every resolved activity is kept.
                val arrayList = ArrayList<ResolveInfo>(activities.size)
                for (appInfo in activities) {
                    val packageName = context.packageName
                    // Activities that belong to this app skip the export and permission checks.
                    if (packageName != appInfo.activityInfo.packageName) {
                        // Activities of other apps must be exported and, if protected, permitted
                        val activityInfo: ActivityInfo = appInfo.activityInfo
                        if (!activityInfo.exported) continue
                        val permission = activityInfo.permission
                        if (permission != null) {
                            val granted = if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) true else false
                            if (!granted) continue
                        }
                    }
                    arrayList.add(appInfo)
                }
                arrayList
            }
            else -> {
                // Reached for any index other than 10, 11 or 12, including negative values.
                val receiver = p1 as Y0.k
                Y0.v_2.b(receiver)
                Y0.v_2.h(receiver, false)
                Unit
            }
        }
    }
}
