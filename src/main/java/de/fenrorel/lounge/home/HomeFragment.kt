package de.fenrorel.lounge.home

import android.net.Uri

interface HomeFragment {
    /**
     * Tells whether handleLink can take this uri, so a caller can try another handler.
     */
    fun canHandleLink(uri: Uri): Boolean
    fun handleLink(uri: Uri, replaceStack: Boolean)
}
