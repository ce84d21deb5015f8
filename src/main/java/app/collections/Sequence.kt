/*
 * Picks an iterator by kind: 0 walks an array, 1 wraps a lambda's iterator, any other reads a
 * Source2; a mismatched source throws ClassCastException.
 */
package app.collections

import app.sources.Source2
import app.sources.SourceIterator

class Sequence(val kind: Int, val source: Any) : Iterable<Any?> {
  override fun iterator(): Iterator<Any?> {
    return when {
      kind == 0 -> (source as Array<*>).iterator()
      kind == 1 -> WrappingIterator((source as () -> Iterator<*>).invoke())
      else -> SourceIterator(source as Source2)
    }
  }
}
