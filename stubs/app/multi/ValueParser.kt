// Stand-in for Lottie's animation-value parser interface (package-private in the served Lottie) under
// the name the copied gradient-colour parser implements: reads one value from the JSON reader,
// scaled by the screen factor.
package app.multi

import com.airbnb.lottie.parser.moshi.JsonReader

interface ValueParser<V> {
    fun parse(jsonReader: JsonReader, progress: Float): V
}
