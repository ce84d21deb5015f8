package app.geometry

/**
 * An offset in pixels: x in the high 32 bits, y in the low 32 bits, each the bits of a float.
 */
@JvmInline
value class OffsetValue(val packedValue: Long)

/**
 * A size in pixels: width in the high 32 bits, height in the low 32 bits, each the bits of a float.
 */
@JvmInline
value class SizeValue(val packedValue: Long)
