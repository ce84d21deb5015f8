/*
 * Drives startup tracing from activity lifecycle events. The first activity start builds and
 * starts the app_start_to_background span, and later resumes and stops call stop on that tracer.
 * Each resume also stops every startup performance tracer.
 */
package app.monitoring

import android.app.Activity
import app.lifecycle.ActivityLifecycleListener
import telemetry.Tracer
import startup.AppStartTracer

public class StartupTracingCallbacks(
    public val startupPerfTracers: com.google.common.collect.l_2<Tracer>,
    public val appStartToBackgroundTracer: AppStartTracer,
) : ActivityLifecycleListener {
    override fun onActivityStarted(activity: Activity?) {
        val tracer = appStartToBackgroundTracer
        // Only the first start opens the app-start-to-background span
        if (tracer.started.compareAndSet(false, true)) {
            tracer.span = tracer.spanFactory.buildSpan("app_start_to_background", false).start()
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        appStartToBackgroundTracer.stop()
        // This runs on every resume, not only the first.
        startupPerfTracers.forEach { it.stop() }
    }

    override fun onActivityStopped(activity: Activity?) {
        appStartToBackgroundTracer.stop()
    }
}
