// Stand-in for the image loader's transition names, handed on to Glide's own transitions: no
// transition for images from the memory cache, a cross-fade for the others.
package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition

typealias ImageTransition = Transition<Drawable>

interface ImageTransitionFactory {
    fun build(dataSource: DataSource): ImageTransition
}

class NoImageTransition private constructor() : ImageTransition by NoTransition.get() {
    companion object {
        @JvmField
        val instance = NoImageTransition()
    }
}

class FadeImageTransition : ImageTransition by DrawableCrossFadeTransition(300, false)
