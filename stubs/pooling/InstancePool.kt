// Stand-in for a fixed-size object pool: acquire gives a kept instance or null, release keeps the
// instance unless the pool is full (or already holds it).
package pooling

class InstancePool(private val maxSize: Int) {
    private val instances = ArrayList<Any?>()

    @Synchronized
    fun acquire(): Any? = if (instances.isEmpty()) null else instances.removeAt(instances.size - 1)

    @Synchronized
    fun release(instance: Any?): Boolean {
        if (instances.size >= maxSize || instances.any { it === instance }) return false
        instances.add(instance)
        return true
    }
}
