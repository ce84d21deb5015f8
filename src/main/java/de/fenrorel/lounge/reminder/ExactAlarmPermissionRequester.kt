package de.fenrorel.lounge.reminder

import android.app.AlarmManager
import android.content.Context
import androidx.fragment.app.Fragment
import app.activityresult.ActivityResultDispatcher
import app.activityresult.ResultContract
import startup.LoginBrowserHelper
import com.google.android.gms.measurement.internal.B_2
import kj.q_2

class ExactAlarmPermissionRequester(
    context: Context,
    private val settings: LoginBrowserHelper,
    private val fragment: Fragment,
    alarmManager: B_2,
) {
    private var pendingRequest: q_2? = null
    /**
     * registerForActivityResult must run before the fragment is created, so this object has to be
     * constructed during fragment initialisation.
     */
    private val permissionLauncher =
        fragment.registerForActivityResult(ResultContract(4), ActivityResultDispatcher(2, this))
    /**
     * This throws IllegalArgumentException immediately when no AlarmManager is available.
     */
    private val alarmManager = requireNotNull(context.getSystemService(AlarmManager::class.java))
}
