// Stand-in for Lottie's MiscUtils.lerp (float) under the name the copied gradient-colour parser calls.
package app.helpers

object LerpUtils {
    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float): Float = start + fraction * (end - start)
}
