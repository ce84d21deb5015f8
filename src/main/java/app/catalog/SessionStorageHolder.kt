/*
 * Holds a FeatureConfigKey named sessionStorage and exposes no members.
 */
package app.catalog

import preferences.FeatureConfigKey

class SessionStorageHolder(
    private val sessionStorage: FeatureConfigKey
)
