package app.screenshot

import android.os.Environment
import android.os.Parcelable
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import java.io.File

/**
 * Supplies, depending on [kind], the file provider authority (0), a temp file for the
 * screenshot in the pictures directory (1) or the theme passed in the intent (otherwise).
 */
internal class ScreenshotSupplier(
    private val activity: UbScreenshotActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Any other kind throws if the intent lacks extra_theme or holds a type other than
     * UbInternalTheme.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> activity.packageName + ".lorrovia.fileprovider"
            // Yields null, creating no file, when external storage is unavailable.
            1 -> File.createTempFile(
                activity.d,
                activity.e,
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
            )
            else -> activity.intent.getParcelableExtra<Parcelable>("extra_theme")!! as UbInternalTheme
        }
}
