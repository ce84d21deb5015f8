/*
 * Tracing feature config read under the "monitoring" key. It holds a log error blocklist, an HTTP
 * error allowlist and a stack-trace frame blocklist, each a string that takes its default when
 * absent from the JSON.
 */
package de.fenrorel.lounge.tracing.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig
import monitoring.TracingDefaults

@JsonClass(generateAdapter = true)
data class TracingConfig(
    @Json(name = "log_error_blocklist") val logErrorsBlocklist: String = "",
    @Json(name = "http_error_allowlist") val httpErrorsAllowlist: String = "facebookLogin@409;googleLogin@409,412;checkout-sessions/last-preliminary@404;addresses/validate@409;cart/items@409;v2/consents@404;sso/credentials-check@422;/assignments@404;/feedbacks@404;/recommendation/size-recommendations@404;/recommendation/sizing-advice@404;/sizing/sizing-advices@404;/sizing/size-guides@404",
    @Json(name = "log_stack_trace_frame_blocklist") val logStackTraceFrameBlocklist: String = TracingDefaults.stackTraceFrameBlocklist
) : FeatureConfig {

    /**
     * The companion object acts as the config key and hands the generated adapter factory and the
     * constructor reference to AbstractConfigKey.
     */
    companion object : AbstractConfigKey<TracingConfig>(
        "monitoring",
        ::TracingConfigJsonAdapter,
        ::TracingConfig,
    )
}
