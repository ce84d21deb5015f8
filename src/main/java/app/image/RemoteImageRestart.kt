/*
 * Holds the arguments of one asyncImage call and replays them when the composition invokes this
 * object with a composer, so a recomposed remote image gets the same URL, placeholder, layout
 * options and flags as before.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.transition.asyncImage
import app.ui.UiModifier

/**
 * Composes a remote image (asyncImage) again from its restart scope, with the arguments and
 * defaults of the first call.
 */
class RemoteImageRestart(
    private val imageUrl: String,
    private val contentDescription: String?,
    private val modifier: UiModifier,
    private val placeholder: Drawable?,
    private val alignment: Alignment?,
    private val contentScale: ContentScale,
    private val colorFilter: ColorFilter?,
    private val changed: Int,
    private val defaults: Int,
) : (m_2, Int) -> Unit {
    /**
     * The Int that the runtime passes is not used; the flags saved at construction are sent
     * instead.
     */
    override fun invoke(composer: m_2, ignored: Int) {
        // The lowest bit of the saved changed flags is always set before they pass through b_2.B,
        // while defaults goes on unchanged.
        asyncImage(
            imageUrl, contentDescription, modifier, placeholder, alignment, contentScale, colorFilter,
            composer, b_2.B(changed or 1), defaults
        )
    }
}
