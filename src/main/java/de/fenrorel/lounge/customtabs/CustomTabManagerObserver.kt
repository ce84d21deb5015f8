/*
 * Holds a service holder and, when callback f runs, unbinds the holder's serviceConnection from
 * its context; the other five callbacks do nothing.
 */
package de.fenrorel.lounge.customtabs

import androidx.lifecycle.h_2
import androidx.lifecycle.t_2
import rc.CustomTabServiceHolder

/**
 * Lifecycle observer that unbinds the custom tab service connection.
 */
class CustomTabManagerObserver(
    private val serviceHolder: CustomTabServiceHolder
) : h_2 {

    override fun a(owner: t_2) {}
    override fun b(owner: t_2) {}
    override fun d() {}
    override fun e(owner: t_2) {}
    override fun f(owner: t_2) {
        with(serviceHolder) {
            // unbindService throws IllegalArgumentException for a connection that is not bound, so
            // f must not run twice per binding.
            context.unbindService(serviceConnection)
        }
    }
    override fun g(owner: t_2) {}
}
