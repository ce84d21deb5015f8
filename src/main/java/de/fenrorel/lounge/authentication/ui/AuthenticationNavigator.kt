package de.fenrorel.lounge.authentication.ui

import androidx.fragment.app.Fragment
import app.address.ActionCallback

/**
 * Sends a soft user to log in before a step that needs an account (the cart's checkout): the
 * hard-login gate opens on the host activity, and the callback runs once the gate reports a
 * finished login; a cancelled login runs nothing.
 */
class AuthenticationNavigator {

    fun navigateToLogin(fragment: Fragment, onLoggedIn: () -> Unit) {
        val activity = fragment.requireActivity()
        // The gate posts its result to the manager that shows it: the host activity's.
        activity.supportFragmentManager.setFragmentResultListener("hard_login_enforcer_result", fragment) { _, result ->
            if (result.getBoolean("hard_login_flow_finished")) {
                onLoggedIn()
            }
        }
        (activity as ActionCallback).onDataReceived(HardLoginEnforcerFragment()) {}
    }
}
