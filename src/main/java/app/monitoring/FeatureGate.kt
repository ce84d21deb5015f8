package app.monitoring

import app.functions.ApiProvider

internal class FeatureGate(
    internal val featureServiceLazy: ApiProvider
) {

    val rules by lazy {
        featureServiceLazy.get<List<Regex>>()
    }

    /**
     * Each regex must match the whole name; a partial match is not enough.
     */
    fun matchesAnyRule(name: String) = rules.any { it.matches(name) }
}
