package app.targets

/**
 * A target that a deferred action brings into view once the callback before it has run.
 */
fun interface TargetHandle {
    suspend fun bringIntoView()
}
