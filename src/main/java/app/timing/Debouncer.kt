package app.timing

/**
 * Lets an action run at most once per interval (ms): its caller compares the uptime with lastRun
 * and stores the uptime when the action runs.
 */
class Debouncer(val interval: Long) {
    var lastRun: Long = 0L
}
