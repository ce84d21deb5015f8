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
import androidx.activity.result.ActivityResult
import result.ResultCallback
import screenshot.ScreenshotSourceFragment
import signin.GoogleSignInResult

// Kinds 0 and 1 of ActivityResultDispatcher (a result forwarded to a lambda; the feedback SDK's screenshot picker),
// which nothing in the tree constructs (only 2 and 3 are built: ExactAlarmPermissionRequester, SignOnAuthFragment).
// Moved here unchanged; this file stays out of the build (build-excluded.txt).
class ActivityResultDispatcherPending(val type: Int, val target: Any) {
    fun onResult(value: Any) {
        val hold = value as ActivityResult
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
        }
    }
}
