/*
 * Forms a read-only List base in which the index-based mutators throw
 * UnsupportedOperationException. equals, hashCode, indexOf and lastIndexOf are built from
 * iteration and the list iterators. iterator() returns a kind-0 MultiIterator, which depends on
 * the subclass's size and get. subList and listIterator wrap this list in SubList and
 * ListIteratorImpl.
 */
package app.collections

/** Eine Liste mit Unterstützung von Zugriff per Indexposition.
 * Die Elemente befinden sich dabei in einer festen Reihenfolge; die Iterationsreihenfolge ist dieselbe wie die Zugriffsreihenfolge.
 * Ändernde Operationen werfen eine [UnsupportedOperationException]. */
abstract class ReadOnlyList() : BaseCollection(), MutableList<Any?> {
    constructor(ignored: Int) : this()

    final override fun add(index: Int, element: Any?): Unit = throw UnsupportedOperationException(read_only)

    final override fun addAll(index: Int, elements: Collection<Any?>): Boolean = throw UnsupportedOperationException(read_only)

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Comparing sizes first means the lockstep loop never calls next() on an exhausted
        // iterator of the other list.
        if (size != other.size) return false
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 1
        for (element in this) {
            // This uses the java.util.List hashCode formula, so equal lists of any List type hash
            // alike; for example, [1, 2] gives 31*(31*1+1)+2 = 994.
            result = 31 * result + (element?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Returns the first match, or -1 when the list is empty or holds no equal element.
     */
    override fun indexOf(element: Any?): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): MutableIterator<Any?> = MultiIterator(0, this)

    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious())
            if (iterator.previous() == element) {
                // After previous() the cursor sits before the matched element, so nextIndex() is
                // its index; for example, searching [a, b, a] for a yields 2.
                return iterator.nextIndex()
            }
        return -1
    }

    override fun listIterator() = ListIteratorImpl(this, index = 0)

    final override fun removeAt(index: Int): Any? = throw UnsupportedOperationException(read_only)

    final override fun set(index: Int, element: Any?): Any? = throw UnsupportedOperationException(read_only)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> = SubList(this, fromIndex, toIndex)

    override fun listIterator(index: Int) = ListIteratorImpl(this, index)

    internal companion object {
        const val read_only = "Operation is not supported for read-only collection"
    }
}
