package app.json5

import de.fenrorel.lounge.authentication.config.ABCDExperimentConfigJsonAdapter

/**
 * Creates an [ABCDExperimentConfigJsonAdapter] from a Moshi instance.
 */
internal val AbcdExperimentConfigAdapterFactory = ::ABCDExperimentConfigJsonAdapter
