/*
 * Declares a class that takes a feature toggle service, a participation store, a consent manager
 * and a cache, and nests a Participation enum with three levels from none to mandatory.
 */
package de.fenrorel.lounge.config

import cache.Cache
import app.consent.ConsentManager
import featuretoggle.FeatureToggleService
import participation.ParticipationStore

class FacebookDeprecationExperimentParticipationProvider(
    private val featureToggleService: FeatureToggleService,
    private val participationStore: ParticipationStore,
    private val consentManager: ConsentManager,
    private val cache: Cache
) {
    enum class Participation {
        NOT_PARTICIPATING,
        OPTIONAL,
        MANDATORY;

        /**
         * An empty companion object, so extension functions can be declared on Participation
         * itself.
         */
        companion object
    }
}
