// Stand-in name for an obfuscated AppCompat class (its drawable manager, reached through get()): loads a drawable
// resource the way AppCompat does, handed on to AppCompatResources.
package app.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

class DrawableManager private constructor() {

    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    companion object {
        private val instance = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = instance
    }
}
