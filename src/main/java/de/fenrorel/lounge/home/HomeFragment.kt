/*
 * Adapts a home screen to UriHandler: canOpen defers to canHandleLink, and openUri calls
 * handleLink with autoLoginFirst passed on as replaceStack.
 */
package de.fenrorel.lounge.home

import android.net.Uri
import app.address.UriHandler

interface HomeFragment : UriHandler {
    fun canHandleLink(uri: Uri): Boolean
    fun handleLink(uri: Uri, replaceStack: Boolean)

    override fun canOpen(data: Uri): Boolean = canHandleLink(data)

    override fun openUri(autoLoginFirst: Boolean, data: Uri) = handleLink(data, autoLoginFirst)
}
