package monitoring

/**
 * Defaults of the monitoring feature config.
 */
object TracingDefaults {
    /** No stack frame is dropped until the config lists some. */
    const val stackTraceFrameBlocklist: String = ""
}
