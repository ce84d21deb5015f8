/*
 * Package-private singleton passing fixed values to BooleanExperiment for an AA test, whose
 * control and variant labels are both built on "aa_test".
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyLoungeKPIsExperiment extends BooleanExperiment {

    public static final LegacyLoungeKPIsExperiment INSTANCE = new LegacyLoungeKPIsExperiment();

    private LegacyLoungeKPIsExperiment() {
        super(
            240,
            "AA Test: Lounge KPI Test",
            "eb0e2e53-7935-4b42-bc43-fafb411dd8b6",
            "control_aa_test",
            "variant_aa_test",
            false
        );
    }
}
