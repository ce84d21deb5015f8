/*
 * Tests names against regular expressions from the tracing config's ";"-separated error log block
 * list, loaded once on first use; a pattern must match the whole name.
 */
package app.monitoring

import app.api.ApiProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.tracing.featureconfig.TracingConfig

class FeatureGate(
    internal val featureServiceLazy: ApiProvider
) {

    val rules by lazy {
        (featureServiceLazy.get() as FeatureConfigService).getConfig(TracingConfig).logErrorsBlocklist
            .split(";").filter { it.isNotBlank() }.map { Regex(it.trim()) }
    }

    fun matchesAnyRule(name: String) = rules.any { it.matches(name) }
}
