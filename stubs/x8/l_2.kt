// Stand-in for the tracing library's obfuscated reporter options (x8.l_2): what TaggedHolder kind 25
// builds from the app's access token and component name. It is the tracer's TracerConfig, so
// TorteMexTracer reads the collector, the reporting interval and the span buffer from it; the
// other options are kept as given.
package x8

import app.tracer.TracerConfig
import java.net.URL

class l_2(
    val accessToken: String,
    val hostname: String,
    collectorUrl: URL,
    reportingIntervalMillis: Long,
    maxBufferedSpans: Int,
    val disableReportingLoop: Boolean,
    val tags: Map<String, Any>,
    val handler: Any?,
    val deadlineMillis: Long,
    val propagators: Map<fi.a_2, Any?>,
    val metricsUrl: String,
    val disableMetrics: Boolean
) : TracerConfig(collectorUrl.toString(), reportingIntervalMillis, maxBufferedSpans) {
    companion object {
        /** The default propagators by format; the library registers none beyond the caller's. */
        @JvmField
        val k: Map<fi.a_2, Any?> = emptyMap()
    }
}
