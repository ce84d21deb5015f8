/*
 * Lets a full-screen image page ask its host to leave full-screen mode.
 */
package de.fenrorel.lounge.pdp.fullscreen

interface FullScreenImageListener {
    fun exitFullScreenMode()
}
