package app.monitoring

/**
 * Reports crashes, non-fatal errors and breadcrumbs to the crash service.
 */
interface CrashReporter {
    var isCollectionEnabled: Boolean

    fun log(message: String)

    fun recordException(throwable: Throwable)

    fun setUserId(userId: String)

    fun setCustomKey(key: String, value: String)
}
