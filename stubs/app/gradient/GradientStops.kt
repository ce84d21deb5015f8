// Stand-in for Lottie's gradient colour (GradientColor) under the name the copied gradient-colour
// parser builds: the stop positions and their ARGB colours.
package app.gradient

class GradientStops(val positions: FloatArray, colorValues: IntArray) {
    val colors: IntArray = colorValues
}
