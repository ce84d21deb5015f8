package startup

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.F_2
import androidx.emoji2.text.EmojiCompat
import de.fenrorel.lounge.authentication.ui.HardLoginEnforcerFragment
import de.fenrorel.lounge.tracing.watchdog.NamedThreadFactory
import extensions.GroupFactory
import de.fenrorel.lounge.ui.FragmentHost
import loader.LoaderTask
import login.HardLoginListener
import navigation.FragmentTransition
import results.FragmentResultCallback
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Members of LoginBrowserHelper that no file calls (the product page's hard-login gate: its only caller,
// ScreenActionFunction's kind, is in ScreenActionFunctionPending.kt): moved here unchanged, out of the build.
abstract class LoginBrowserHelperPending {
    fun showHardLoginEnforcer(fragment: F_2, listener: HardLoginListener) {
        // The result listener is registered before the fragment is opened, so a result it posts
        // already has a receiver.
        GroupFactory.setResultListener(fragment, "hard_login_enforcer_result", FragmentResultCallback(listener, 10, 0.toByte()))

        (fragment as FragmentHost).openFragment(HardLoginEnforcerFragment(), FragmentTransition(28))
    }
}
