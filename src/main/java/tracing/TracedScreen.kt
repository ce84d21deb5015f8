package tracing

/** A screen that names itself for tracking. */
interface TracedScreen {
    fun getScreenName(): String
}
