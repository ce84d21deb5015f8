package app.ui.lambdas

import android.graphics.drawable.Drawable
import app.image.ImageTargetImpl
import app.image.Placeholder

/**
 * The request builder that asyncImage remembers (kind 4): it fills the target with the url, the
 * placeholder and the layout's size resolver.
 */
class ImageRequestLambda(
    @JvmField val data: Any?,
    @JvmField val placeholder: Drawable?,
    @JvmField val sizeResolver: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val target = value as ImageTargetImpl
        target.setResult(data)
        target.placeholder = placeholder
        target.placeholderSource = sizeResolver as Placeholder
        return Unit
    }
}
