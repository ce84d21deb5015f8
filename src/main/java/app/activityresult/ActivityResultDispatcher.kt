package app.activityresult

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.reminder.ExactAlarmPermissionRequester
import androidx.activity.result.ActivityResult
import result.ResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import app.authentication.sso.ObserveSsoContinuation

/**
 * Consolidated ResultCallback dispatcher. `type` selects behaviour:
 * 0 = forward the result to a lambda, 1 = screenshot image picker/camera result,
 * 2 = exact alarm permission result, anything else = Google sign-in result.
 */
class ActivityResultDispatcher(val type: Int, val target: Any) : ResultCallback {
    override fun onResult(value: Any) {
        // Any value other than an ActivityResult throws ClassCastException, whatever the type.
        val hold = value as ActivityResult
        when (type) {
            2 -> {
                val d = (target as ExactAlarmPermissionRequester).completion
                // Completes no matter what result code came back.
                d.complete(Unit)
            }
            else -> {
                val h = target as SignOnAuthFragment
                val data = hold.data
                val result: GoogleSignInResult?
                if (data != null && (data.hasExtra("googleSignInStatus") || data.hasExtra("googleSignInAccount"))) {
                    val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    val extraStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                    // A present account always counts as a successful sign-in
                    val status = if (account != null) Status.RESULT_SUCCESS else extraStatus
                    result = GoogleSignInResult(account, status!!)
                } else {
                    result = null
                }
                // Both a parsed result and RESULT_OK are required. Any other outcome is dropped
                // without notice.
                if (result != null && hold.resultCode == Activity.RESULT_OK) {
                    val vm = h.viewModel
                    vm.launchSafely(vm.viewModelScope) {
                        vm.ObserveSsoContinuation(result)
                    }
                }
            }
        }
    }
}
