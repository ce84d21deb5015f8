// Stand-in for the vector-path node names that app.helpers.DataHolder.parsePathData builds: each
// is handed on to Compose's PathNode type of the same shape. FloatParsing holds the tables that
// the parser's float conversion reads (powers of ten, and the 64-bit mantissas of 10^e).
package vectorpath

import androidx.compose.ui.graphics.vector.PathNode
import java.math.BigInteger

typealias ArcTo = PathNode.ArcTo
typealias CurveTo = PathNode.CurveTo
typealias HorizontalTo = PathNode.HorizontalTo
typealias LineTo = PathNode.LineTo
typealias MoveTo = PathNode.MoveTo
typealias QuadTo = PathNode.QuadTo
typealias ReflectiveCurveTo = PathNode.ReflectiveCurveTo
typealias ReflectiveQuadTo = PathNode.ReflectiveQuadTo
typealias VerticalTo = PathNode.VerticalTo
typealias RelativeArcTo = PathNode.RelativeArcTo
typealias RelativeCurveTo = PathNode.RelativeCurveTo
typealias RelativeHorizontalTo = PathNode.RelativeHorizontalTo
typealias RelativeLineTo = PathNode.RelativeLineTo
typealias RelativeMoveTo = PathNode.RelativeMoveTo
typealias RelativeQuadTo = PathNode.RelativeQuadTo
typealias RelativeReflectiveCurveTo = PathNode.RelativeReflectiveCurveTo
typealias RelativeReflectiveQuadTo = PathNode.RelativeReflectiveQuadTo
typealias RelativeVerticalTo = PathNode.RelativeVerticalTo

object Close {
    @JvmField
    val INSTANCE: PathNode = PathNode.Close
}

object FloatParsing {
    /** 10^0 to 10^10, each exact as a float. */
    @JvmField
    val powersOfTen = FloatArray(11) { power -> Math.pow(10.0, power.toDouble()).toFloat() }

    /**
     * Index e + 325: the top 64 bits of 10^e scaled into [2^63, 2^64), truncated; the binary
     * exponent that goes with it is (e * 217706 shr 16).
     */
    @JvmField
    val mantissas = LongArray(651) { index -> mantissaOf(index - 325) }

    private fun mantissaOf(exponent: Int): Long {
        val binaryExponent = (exponent * 217706L shr 16).toInt()
        val shift = 63 - binaryExponent
        return if (exponent >= 0) {
            val power = BigInteger.TEN.pow(exponent)
            (if (shift >= 0) power.shiftLeft(shift) else power.shiftRight(-shift)).toLong()
        } else {
            BigInteger.ONE.shiftLeft(shift).divide(BigInteger.TEN.pow(-exponent)).toLong()
        }
    }
}
