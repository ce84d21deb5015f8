/*
 * Lets a caller continue only when the stored token is not a soft-user token. Otherwise it first
 * shows a login fragment. The fragment manager is remembered so that resetAfterLoginSuccess can
 * clear the screen after the upgrade login.
 */
package de.fenrorel.lounge.registration.ui

import androidx.fragment.app.FragmentManager
import de.fenrorel.lounge.core.auth.TokenStorage
import de.fenrorel.lounge.registration.ui.login.LoginFragmentBuilder

class HardLoginEnforcer(private val tokenStorage: TokenStorage) {

    private var fragmentManager: FragmentManager? = null

    fun enforceHardLogin(listener: LoginListener, fragmentManager: FragmentManager, activeFragmentId: Int) {

        val scope = tokenStorage.scope
        // A null scope counts as a full login, so the listener is called immediately.
        if (scope?.contains("SOFT_USER") == true) {
            this.fragmentManager = fragmentManager
            fragmentManager.beginTransaction()
                    .add(activeFragmentId, LoginFragmentBuilder().build(), "login_fragment")
                    .commitAllowingStateLoss()
        } else {
            listener.onLoginSucceeded()
        }
    }

    fun resetAfterLoginSuccess() {
        // Removes every fragment in the remembered manager, each in its own transaction. If no
        // soft-user login was ever enforced, nothing happens.
        fragmentManager?.fragments?.forEach {
            fragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
    }
}
