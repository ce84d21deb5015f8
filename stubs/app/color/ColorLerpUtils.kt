// Stand-in for Lottie's MiscUtils.lerp (int) under the name the copied gradient-colour parser calls;
// the fraction is the middle argument.
package app.color

object ColorLerpUtils {
    @JvmStatic
    fun lerpInt(start: Int, fraction: Float, end: Int): Int = (start + fraction * (end - start)).toInt()
}
