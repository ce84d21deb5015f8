/*
 * Callback for when a login is complete or not required.
 */
package de.fenrorel.lounge.registration.ui

interface LoginListener {
    fun onLoginSucceeded()
}
