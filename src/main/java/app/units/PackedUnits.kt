package app.units

/**
 * An offset in density-independent pixels: x in the high 32 bits, y in the low 32 bits, each the
 * bits of a float.
 */
@JvmInline
value class DimensionOffset(val packedValue: Long)

/**
 * A point in whole pixels: x in the high 32 bits, y in the low 32 bits, each a signed int.
 */
@JvmInline
value class IntPoint(val packedValue: Long)

/**
 * A size in whole pixels: width in the high 32 bits, height in the low 32 bits.
 */
@JvmInline
value class IntDimensions(val packedValue: Long)
