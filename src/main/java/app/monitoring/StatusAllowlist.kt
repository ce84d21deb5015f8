/*
 * Decides whether an HTTP error is allowed by matching its status code and URL against rules. The
 * rules come from the tracing config's ";"-separated HTTP errors allowlist and are parsed once on
 * first use.
 */
package app.monitoring

import app.api.ApiProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.tracing.featureconfig.TracingConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog

public class StatusAllowlist(
    private val featureServiceLazy: ApiProvider,
    public val watchdog: Watchdog
) {

    private val rules by lazy {
        (featureServiceLazy.get() as FeatureConfigService).getConfig(TracingConfig).httpErrorsAllowlist
            .split(";").filter { it.isNotBlank() }.map { parseRule(it.trim()) }
    }

    /**
     * A rule matches when its name occurs anywhere in the URL, ignoring case, and it lists the
     * code; "orders@404,410" allows 404 for ".../Orders/1".
     */
    public fun isAllowed(statusCode: Int, url: String): Boolean =
        rules.any { rule ->
            url.contains(rule.name, ignoreCase = true) && rule.statusCodes.contains(statusCode)
        }

    public companion object {
        // Rule format: "<name>@<code>,<code>,..."
        public fun parseRule(rule: String): StatusRule {
            val parts = rule.split("@")
            val name = parts.getOrNull(0)
            // A rule without "@" or with a non-numeric code throws IllegalArgumentException.
            // Because the rules are built lazily, that exception comes out of the first isAllowed
            // call.
            val statusCodes =
                parts.getOrNull(1)?.split(",")?.map { s -> s.toIntOrNull().takeIf { it != null } ?: throw IllegalArgumentException("Error allowlist couldn't be parsed. Invalid HTTP status code")}
                    ?: throw IllegalArgumentException("Error allowlist couldn't be parsed")
            if (name != null) {
                return StatusRule(statusCodes, name)
            } else {
                throw IllegalArgumentException("Error allowlist couldn't be parsed")
            }
        }
    }
}
