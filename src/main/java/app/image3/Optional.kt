/*
 * Wraps a possibly null value so that two wrappers are equal exactly when their values are equal,
 * and a wrapper holding null hashes to 0.
 */
package app.image3

import com.google.android.gms.measurement.internal.D_2

data class Optional(val value: Any?) {
    override fun equals(other: Any?): Boolean {
        if (other !is Optional) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        if (this.value == null) {
            return 0
        }
        return this.value.hashCode()
    }

    companion object {
        @JvmField
        val EMPTY_MARKER = D_2(23)
    }
}
