/*
 * Base type for color spaces, checking in its constructor that each has a non-empty name and an id
 * from -1 to 63. Two spaces are equal only when they share a concrete class and id and name, and
 * ColorModel.modelsEqual accepts their models.
 */
package colorspace

import app.util3.HashUtils

abstract class ColorSpace(
    val name: String,
    val id: Int,
    val model: Long
) {
    abstract fun getMinValue(component: Int): Float
    abstract fun getMaxValue(component: Int): Float
    abstract fun toLong(r: Float, g: Float, b: Float): Long
    abstract fun toLinear(r: Float, g: Float, b: Float): Float
    abstract fun convert(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long

    open val isLinear: Boolean
        get() = false

    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // For example, ids 64 or -2 throw IllegalArgumentException here.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance never equals a base-typed or sibling instance, even with identical
        // fields.
        if (other == null || this::class != other::class) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (!ColorModel.modelsEqual(model, other.model)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = HashUtils.combine(31 * result, 31, model)
        result += id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.describe(model)})"
    }
}
