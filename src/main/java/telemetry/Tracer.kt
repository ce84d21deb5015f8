package telemetry

/**
 * A start-up performance trace: LoungeApp starts each one when the app is created, and
 * StartupTracingCallbacks stops them all when the app goes to the background.
 */
interface Tracer {
    fun start()

    fun stop()
}
