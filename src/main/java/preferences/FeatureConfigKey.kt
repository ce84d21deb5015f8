package preferences

import de.fenrorel.lounge.data.SessionStorage

/** The in-memory store of the app session under the names its newer users give it. */
typealias FeatureConfigKey = SessionStorage
typealias FeatureConfigStore = SessionStorage
