package app.compose.lambda

import android.graphics.drawable.Drawable

/** Helper class to cycle through provided place holders. */
class DrawableCycle(val placeholders: Array<Drawable>) {

    /**
     * Index of the next drawable to hand out; nextPlaceholder advances and wraps it.
     */
    var nextIndex = 0
}
