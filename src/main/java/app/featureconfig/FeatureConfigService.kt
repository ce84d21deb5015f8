package app.featureconfig

import de.fenrorel.lounge.featureconfig.AbstractConfigKey

/**
 * Gives each feature its config from the remote config, or the key's default when there is none.
 */
interface FeatureConfigService {
    fun <T : FeatureConfig> loadFeatureConfig(key: AbstractConfigKey<T>): T

    fun <T : FeatureConfig> getConfig(key: AbstractConfigKey<T>): T = loadFeatureConfig(key)

    /** loadFeatureConfig under the name that the referrer receiver calls it by. */
    fun <T : FeatureConfig> get(key: AbstractConfigKey<T>): T = loadFeatureConfig(key)
}
