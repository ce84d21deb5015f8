// Stand-in for an animation library's shape animation built from a mask path's keyframes; hands
// on to Lottie's ShapeKeyframeAnimation.
package animations

import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe

class ShapeKeyframeAnimation(keyframes: List<*>) {
    @Suppress("UNCHECKED_CAST")
    val animation = com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes as List<Keyframe<ShapeData>>)
}
