// The remote image (app.transition.asyncImage, already in its compiled form) under the
// obfuscated name that decompiled code calls it by (ComposeUtils.IconWithLabel: T2.k.a).
package T2

import android.graphics.drawable.Drawable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.transition.asyncImage
import app.ui.UiModifier

object k {
    @JvmStatic
    fun a(
        imageUrl: String,
        contentDescription: String?,
        modifier: UiModifier,
        placeholder: Drawable?,
        alignment: Alignment?,
        contentScale: ContentScale,
        colorFilter: ColorFilter?,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
        defaults: Int,
    ) = asyncImage(imageUrl, contentDescription, modifier, placeholder, alignment, contentScale, colorFilter, composer, changed, defaults)
}
