/*
 * Maps values for animation converters, with kind choosing the mapping: booleans and other values
 * pass through, colors become four-component vectors, numbers become 0, transition scopes become a
 * shared default, and packed offsets keep only x or only y. The companion fields fix kinds 0 to 5.
 */
package animation2

import colorspace.ColorSpaceCatalog
import kotlin.jvm.internal.Lambda
import motion.ConverterOwner
import motion.TransitionScope
import motion.Vector4
import paint.PackedColor
import units.PackedOffset
import units.PackedSize

class VectorConverterFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * The owner argument is not read; this constructor always builds kind 8, which takes the
     * branch that keeps the y half.
     */
    constructor(owner: ConverterOwner) : this(1, 8)

    companion object {
        @JvmField
        val BOOLEAN_IDENTITY = VectorConverterFunction(1, 0)

        @JvmField
        val BOOLEAN_IDENTITY_ALT = VectorConverterFunction(1, 1)

        @JvmField
        val COLOR_TO_VECTOR = VectorConverterFunction(1, 2)

        @JvmField
        val IDENTITY = VectorConverterFunction(1, 3)

        @JvmField
        val ZERO = VectorConverterFunction(1, 4)

        @JvmField
        val DEFAULT_FOR_SCOPE = VectorConverterFunction(1, 5)
    }

    /**
     * For an offset packed as (5 shl 32) or 3, kinds 6 and 7 return (5 shl 32) and kind 8 returns
     * 3.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> return p1 as Boolean
            2 -> {
                val converted = PackedColor.convert((p1 as PackedColor).packedValue, ColorSpaceCatalog.animationSpace)
                val red = PackedColor.red(converted)
                val green = PackedColor.green(converted)
                val blue = PackedColor.blue(converted)
                val alpha = PackedColor.alpha(converted)
                // Alpha goes first in the vector, followed by the red, green and blue of the
                // converted color.
                return Vector4(alpha, red, green, blue)
            }
            3 -> return p1
            4 -> {
                (p1 as Number).toInt()
                return 0
            }
            5 -> {
                p1 as TransitionScope
                return TransitionDefaults.DEFAULT
            }
            // Keeps the x part of the packed offset and zeroes y.
            6, 7 -> return PackedOffset(
                (0L and 0xffffffffL) or ((((p1 as PackedOffset).packedValue shr 32).toInt().toLong()) shl 32)
            )
            // Keeps the y part of the packed offset and zeroes x.
            else -> return PackedSize(
                (0L shl 32) or (0xffffffffL and ((p1 as PackedOffset).packedValue and 0xffffffffL).toInt().toLong())
            )
        }
    }
}
