package pool

/**
 * acquire, release and releaseUnique all hold lock while changing size and items.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    val lock = Any()

    override fun acquire() = synchronized(lock) { super.acquire() }
    override fun release(instance: Any) = synchronized(lock) { super.release(instance) }
    override fun releaseUnique(instance: Any) = synchronized(lock) { super.releaseUnique(instance) }
}
