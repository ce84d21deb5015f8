// Stand-in for the background-work library's trackers of a device state (battery, storage,
// network): each reads the state as it is now.
package trackers

interface StateTracker {
    fun readState(): Any?
}
