package pool

/**
 * acquire and releaseUnique both hold lock while changing size and items.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    val lock = Any()

    override fun acquire() = synchronized(lock) { super.acquire() }
    override fun releaseUnique(instance: Any) = synchronized(lock) { super.releaseUnique(instance) }
}
