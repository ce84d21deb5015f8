/*
 * Holds what a fragment needs to ask for the exact-alarm permission: a launcher registered on the
 * fragment, the system AlarmManager, and a deferred to complete when the answer comes.
 */
package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.content.Context
import androidx.fragment.app.Fragment
import app.activityresult.ActivityResultDispatcher
import app.activityresult.ResultContract
import startup.LoginBrowserHelper
import com.google.android.gms.measurement.internal.B_2
import kotlinx.coroutines.CompletableDeferred

class ExactAlarmPermissionRequester(
    context: Context,
    private val settings: LoginBrowserHelper,
    val fragment: Fragment,
    alarmManager: B_2,
) {
    lateinit var completion: CompletableDeferred<Unit>
    /**
     * Registration happens during construction, so the requester must be built before the fragment
     * is created.
     */
    val launcher =
        fragment.registerForActivityResult(ResultContract(4), ActivityResultDispatcher(2, this))
    val alarmManager = requireNotNull(context.getSystemService(AlarmManager::class.java))
}
