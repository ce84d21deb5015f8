package lifecycle.observers

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Locks the screen rotation for phones while the fragment is created, as BaseActivity does for its
 * screens; tablets can rotate.
 */
class ScreenOrientationObserver(private val isTablet: Boolean, private val fragment: Fragment) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        if (!isTablet) {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }
}
