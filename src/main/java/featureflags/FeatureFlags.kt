package featureflags

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs

/** A screen's feature switch: [config] is the experiment whose live state turns it on. */
class FeatureFlags(val config: BooleanExperimentSpecs)
