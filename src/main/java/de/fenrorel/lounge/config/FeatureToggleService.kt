/*
 * Reads boolean toggles and string settings from remote configuration.
 */
package de.fenrorel.lounge.config

interface FeatureToggleService {
  fun getToggleValue(toggle: RemoteToggle): Boolean
  fun getConfigValue(config: RemoteConfig): String
}
