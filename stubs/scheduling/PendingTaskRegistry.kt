// Stand-in for a scheduling library's registry of pending tasks by name; changed under its lock.
package scheduling

class PendingTaskRegistry {
    @JvmField
    val pending: MutableMap<String, Any?> = HashMap()
}
