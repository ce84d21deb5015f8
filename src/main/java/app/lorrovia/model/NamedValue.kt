/*
 * A name and value pair that equals another only when both name and value match; toString shows
 * only the value, so two unequal pairs can print alike.
 */
package app.lorrovia.model

internal class NamedValue(val name: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NamedValue) {
            return false
        }

        if (name != other.name) {
            return false
        }
        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = value
}
