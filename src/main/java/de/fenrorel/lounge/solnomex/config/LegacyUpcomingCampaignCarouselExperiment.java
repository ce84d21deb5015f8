/*
 * Package-private singleton with fixed BooleanExperiment values;
 * UpcomingCampaignCarouselExperiment hands this INSTANCE to BooleanExperimentSpecs. Its labels put
 * control and variant at the end rather than the start.
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyUpcomingCampaignCarouselExperiment extends BooleanExperiment {
    public final static LegacyUpcomingCampaignCarouselExperiment INSTANCE = new LegacyUpcomingCampaignCarouselExperiment();

    private LegacyUpcomingCampaignCarouselExperiment() {
        super(
            240,
            "Inspire - Upcoming Campaigns Carousel",
            "c9e20aa5-1938-441a-a3fe-c37c2b1fa289",
            "upcoming_campaigns_control",
            "upcoming_campaigns_variant",
            false
        );
    }
}
