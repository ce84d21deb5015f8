// The placeholder drawables (app.compose.lambda.PlaceholderDrawables) in the compiled form and
// under the obfuscated name that decompiled code calls them by (ComposeUtils.IconWithLabel:
// b(composer, id) = nextPlaceholder(id)).
package Cb

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.lambda.nextPlaceholder

object b_2 {
    @JvmStatic
    fun b(composer: Composer, id: Int): Drawable? {
        val content: @Composable () -> Drawable? = { nextPlaceholder(id) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Drawable?)(composer, 0)
    }
}
