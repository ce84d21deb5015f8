package pool

/**
 * One entry of a grouped linked map: a key, the values stored under it, and its neighbours in the
 * circular list. A new entry is linked to itself.
 */
class GroupEntry(val key: PoolableKey?) {
    var values: MutableList<Any?>? = null
    var next: GroupEntry = this
    var prev: GroupEntry = this
}
