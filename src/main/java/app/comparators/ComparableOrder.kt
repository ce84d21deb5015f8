/*
 * Gives a comparator whose direction is fixed by its kind, with two shared instances; reversed
 * hands back the opposite shared instance rather than wrapping this one.
 */
package app.comparators

import java.util.Comparator

// Kind 0 compares in natural order, any other kind in reverse order.
class ComparableOrder(@JvmField val kind: Int) : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (this.kind) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    companion object {
        @JvmField
        val ASCENDING: ComparableOrder = ComparableOrder(0)

        @JvmField
        val DESCENDING: ComparableOrder = ComparableOrder(1)
    }

    /**
     * Any non-zero kind counts as descending, so a kind-5 instance also reverses to ASCENDING.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        when (this.kind) {
            0 -> {
                return DESCENDING;
            }
            else -> {
                return ASCENDING;
            }
        }
    }
}
