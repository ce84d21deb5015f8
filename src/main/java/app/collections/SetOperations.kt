package app.collections

/**
 * Each helper sizes its result up front from the element count it is given.
 */
abstract class SetOperations : com.bumptech.glide.d_2() {
    companion object {
        /** Liefert ein [LinkedHashSet] mit [elements], deren Iterationsreihenfolge der übergebenen Reihenfolge entspricht. */
        @JvmStatic
        fun linkedSetOf(vararg elements: Any?): Set<Any?> {
            val result = LinkedHashSet<Any?>(ParcelableBrandFilter.mapCapacity(elements.size))
            ArrayUtils.toCollection(elements, result)
            return result
        }

        /** Liefert ein [LinkedHashSet] mit den Elementen von [set] und [elements]; die Iterationsreihenfolge entspricht der übergebenen Reihenfolge. */
        @JvmStatic
        fun plus(set: Set<Any?>, elements: Iterable<Any?>): LinkedHashSet<Any?> {
            // Sizes for both inputs when the element count is known, otherwise asks for twice the
            // set size; a 3-element set plus a 2-element list asks for capacity 5.
            val result = LinkedHashSet<Any?>(ParcelableBrandFilter.mapCapacity(if (elements is Collection<*>) set.size + elements.size else set.size * 2))
            // Elements of set go in first, so a duplicate from elements keeps the position it had
            // in set.
            result.addAll(set)
            ListUtils.addAll(elements, result)
            return result
        }

        /** Liefert ein [HashSet] mit [elements]. */
        @JvmStatic
        fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
            val result = HashSet<Any?>(ParcelableBrandFilter.mapCapacity(elements.size))
            ArrayUtils.toCollection(elements, result)
            return result
        }

        /** Liefert ein [LinkedHashSet] mit den Elementen von [set] ohne [element].
         * Die Iterationsreihenfolge entspricht der von [set]. */
        @JvmStatic
        fun minus(set: Set<Any?>, element: Any?): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>(ParcelableBrandFilter.mapCapacity(set.size))
            var removed = false
            set.forEach {
                // Only the first equal element is skipped; after that, removed lets every later
                // element through.
                if (removed || (it != element).also { removed = !it }) {
                    result.add(it)
                }
            }
            return result
        }
    }
}
