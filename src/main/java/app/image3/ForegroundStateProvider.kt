package app.image3

/**
 * Tells whether this app's own process is in the foreground, and names its package.
 */
interface ForegroundStateProvider {
    val packageName: String

    fun isInForeground(): Boolean
}
