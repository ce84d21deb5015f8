/*
 * Fixed-capacity stack of reusable objects: release pushes onto the end of items, acquire pops the
 * most recent one, and size counts the filled slots.
 */
package pool

import pooling.PooledInstance

open class ObjectPool @JvmOverloads constructor(maxSize: Int = 256) {
  var size = 0
  val items: Array<Any?>

  init {
    require(maxSize > 0) { "The max pool size must be > 0" }

    items = arrayOfNulls(maxSize)
  }

  open fun acquire(): Any? {
    if (size > 0) {
      val lastIndex = size - 1
      val item = items[lastIndex]

      items[lastIndex] = null
      size--

      return item
    }

    return null
  }

  open fun release(instance: PooledInstance) {
    if (size < items.size) {
      items[size++] = instance
    }
  }

  /**
   * Scans the filled slots by identity and throws IllegalStateException on a duplicate; returns
   * false when the pool is full.
   */
  open fun releaseUnique(instance: Any): Boolean {
    val isAlreadyInPool = (0 until size).any { items[it] === instance }

    check(!isAlreadyInPool) { "Already in the pool!" }

    if (size < items.size) {
      items[size++] = instance

      return true
    }

    return false
  }
}
