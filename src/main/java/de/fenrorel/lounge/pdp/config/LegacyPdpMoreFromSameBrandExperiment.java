/*
 * Creates one shared BooleanExperiment for the brand carousel test. Unlike the neighbouring
 * experiments, it passes 224 rather than 240 as the first argument and true as the last.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyPdpMoreFromSameBrandExperiment extends BooleanExperiment {
    public static final LegacyPdpMoreFromSameBrandExperiment INSTANCE = new LegacyPdpMoreFromSameBrandExperiment();

    private LegacyPdpMoreFromSameBrandExperiment() {
        super(224, "Personal Relevance + Tailor | More from the Same Brand Carousel",
                "af1864aa-659d-47ce-bb02-1599bfa7133a",
                "control_same_color_carousel",
                "variant_same_brand_carousel",
                true);
    }
}
