/*
 * Serves remote toggles and string settings from Firebase Remote Config. Construction starts a
 * fetch and activates the fetched values once it succeeds. Each read first registers the key's
 * default, so a value is still returned before any fetch lands.
 */
package de.fenrorel.lounge.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseFeatureToggleService : FeatureToggleService {

  /**
   * Looked up on every access, so all members share the same singleton instance.
   */
  private val firebaseRemoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
  private val defaults = HashMap<String, Any>()

  init {
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .build()
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    // The fetch runs after the settings call, so cacheExpiration reads whatever settings are in
    // place at that point.
    firebaseRemoteConfig.fetch(cacheExpiration)
        .addOnCompleteListener(OnCompleteListener { task ->
          if (task.isSuccessful) {
            firebaseRemoteConfig.activate()
          }
        })
  }

  /**
   * The first default given for a key wins, and a later duplicate is ignored. Every new key pushes
   * the whole map again; the lock keeps the check and the push together when reads come from
   * several threads.
   */
  private fun setDefault(key: String, value: Any) {
    synchronized(this) {
      if (!defaults.containsKey(key)) {
        defaults[key] = value
        firebaseRemoteConfig.setDefaultsAsync(defaults)
      }
    }
  }

  override fun getToggleValue(toggle: RemoteToggle): Boolean {
    setDefault(toggle.toggleName, toggle.defaultValue)
    return firebaseRemoteConfig.getBoolean(toggle.toggleName)
  }

  override fun getConfigValue(config: RemoteConfig): String {
    setDefault(config.configName, config.defaultValue)
    return firebaseRemoteConfig.getString(config.configName)
  }

  /**
   * The default is 3600 seconds. A minimum fetch interval of 0 turns it to 0, so each fetch goes
   * to the server.
   */
  private val cacheExpiration: Long
    get() {
      var cacheExpiration: Long = 3600 // 1 hour in seconds.
      // If developer mode (no minimum fetch interval) is set, reduce cacheExpiration to 0 so
      // that each fetch goes to the server.
      if (firebaseRemoteConfig.info.configSettings.minimumFetchIntervalInSeconds == 0L) {
        cacheExpiration = 0
      }
      return cacheExpiration
    }
}
