// Stand-in for a task library's listener list: listeners are added and removed under lock.
package taskregistry

class ListenerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners: MutableList<Any?> = ArrayList()
}
