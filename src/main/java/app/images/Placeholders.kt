package app.images

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

/** The placeholder drawable of an id (app.compose.lambda.nextPlaceholder) in the compiled form, composer first. */
object Placeholders {
    @JvmStatic
    fun drawable(composer: Composer, id: Int): Drawable? = Cb.b_2.b(composer, id)
}
