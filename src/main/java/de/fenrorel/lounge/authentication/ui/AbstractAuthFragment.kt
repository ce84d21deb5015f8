/*
 * Base fragment for authentication screens: it records whether the user counts as logged in and
 * moves on to a screen, asking for notification permission first where that applies. The loggedIn
 * flag is set in onViewCreated, so it reads false until the view exists.
 * runAfterNotificationPermission waits for the permission request and then calls navigateTo, which
 * subclasses may override. applyStatusBarInset waits for layout, because root window insets are
 * only known once the view is attached.
 */
package de.fenrorel.lounge.authentication.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.helpers.TaggedWrapper
import app.internal.SharedTaskHolder
import notification.permission.ObserverAdapter

@AndroidEntryPoint
abstract class AbstractAuthFragment : Hilt_AbstractAuthFragment() {

    @Inject
    lateinit var appNavigator: TaggedWrapper

    @Inject
    lateinit var tokenStorage: TokenStorageImpl

    @Inject
    lateinit var notificationPermissionDelegate: SharedTaskHolder

    internal var loggedIn = false

    fun runAfterNotificationPermission(requestOrigin: String?) {
        // Both branches run this same action, so only the timing of navigation differs.
        val runAction = { navigateTo(requestOrigin) }

        // The permission is only requested on API 33 or higher, and only if the user has not
        // denied it twice; otherwise navigation happens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (notificationPermissionDelegate.second as ObserverAdapter).getPermissionAcceptance() !=
            NotificationPermissionAcceptance.DENIED_TWICE
        ) {
            // The coroutine is tied to the view lifecycle, so destroying the view cancels it and
            // the navigation that is still pending.
            viewLifecycleOwner.lifecycleScope.launch {
                notificationPermissionDelegate.requestNotificationPermission()
                runAction()
            }
        } else {
            runAction.invoke()
        }
    }

    open fun navigateTo(screen: String?) {
        appNavigator.openSolnoMex(screen)
    }

    fun applyStatusBarInset(toolbar: Toolbar) {
        // Nothing happens if the view is null; otherwise the block runs now if the view is laid
        // out, or after its next layout.
        view?.doOnLayout { laidOutView ->
            ViewCompat.getRootWindowInsets(laidOutView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
                ?.let { insets ->
                    toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // This replaces any top margin from XML with the system bar inset, for
                        // example 24 px.
                        topMargin = insets.top
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only for a user who holds tokens and is not a soft user.
        loggedIn = !tokenStorage.isSoftUser && tokenStorage.hasTokens()
    }
}
