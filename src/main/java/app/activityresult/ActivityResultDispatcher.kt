package app.activityresult

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.lorrovia.sdk.ubform.screenshot.UbImageSource
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity
import app.dispatch.DispatchLambda
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.reminder.ExactAlarmPermissionRequester
import java.io.File
import result.ParcelHolder
import result.ResultCallback
import screenshot.ScreenshotSourceFragment
import signin.GoogleSignInResult

/**
 * Consolidated ResultCallback dispatcher. `type` selects behaviour:
 * 0 = forward the result to a lambda, 1 = screenshot image picker/camera result,
 * 2 = exact alarm permission result, anything else = Google sign-in result.
 */
class ActivityResultDispatcher(val type: Int, val target: Any) : ResultCallback {
    override fun onResult(value: Any) {
        // Any value other than a ParcelHolder throws ClassCastException, whatever the type.
        val hold = value as ParcelHolder
        when (type) {
            0 -> (target as DispatchLambda).invoke(hold)
            1 -> {
                val activity = target as UbScreenshotActivity
                if (hold.resultCode == Activity.RESULT_OK) {
                    // A URI in the result data takes priority, so the camera file is only used
                    // when nothing was picked.
                    val imageUri = hold.data?.dataString?.let { Uri.parse(it) }
                    val uploadUri: Uri
                    val imageSource: UbImageSource
                    if (imageUri != null) {
                        uploadUri = imageUri
                        imageSource = UbImageSource.GALLERY
                    } else {
                        // No picked image: fall back to the file the camera wrote to
                        val photoFile = activity.g.value as File?
                        if (photoFile != null) {
                            uploadUri = Uri.fromFile(photoFile)
                            imageSource = UbImageSource.CAMERA
                        } else {
                            // With neither a picked image nor a camera file, nothing is shown and
                            // the activity is left open.
                            return
                        }
                    }
                    val fragment = ScreenshotSourceFragment()
                    fragment.setArguments(
                        Bundle().apply {
                            putParcelable("args_uri", uploadUri)
                            // The source travels as an ordinal, so reordering UbImageSource
                            // entries changes what the reader sees.
                            putInt("args_source", imageSource.ordinal)
                        },
                    )
                    activity.s(fragment)
                } else {
                    // Any result other than RESULT_OK, including cancel, closes the screen.
                    activity.finish()
                }
            }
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
                    result = GoogleSignInResult()
                    result.account = account
                    result.status = status
                } else {
                    result = null
                }
                // Both a parsed result and RESULT_OK are required. Any other outcome is dropped
                // without notice.
                if (result != null && hold.resultCode == Activity.RESULT_OK) {
                    val vm = h.getViewModel()
                    vm.launchSafely(vm.viewModelScope) {
                        vm.onGoogleSignInResult(result)
                    }
                }
            }
        }
    }
}
