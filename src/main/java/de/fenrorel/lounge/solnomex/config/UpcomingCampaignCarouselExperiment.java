/*
 * Shared singleton that builds BooleanExperimentSpecs from the key
 * "upcoming_campaigns_floating_module", LegacyUpcomingCampaignCarouselExperiment.INSTANCE and 14,
 * the same 14 the other specs singletons use.
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class UpcomingCampaignCarouselExperiment extends BooleanExperimentSpecs {

    public static final UpcomingCampaignCarouselExperiment INSTANCE = new UpcomingCampaignCarouselExperiment();

    private UpcomingCampaignCarouselExperiment() {
        super("upcoming_campaigns_floating_module", LegacyUpcomingCampaignCarouselExperiment.INSTANCE, 14);
    }
}
