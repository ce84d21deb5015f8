/*
 * Single shared boolean experiment spec, created under the key ccf_enhanced_backward_navigation
 * with 14 passed as the second base argument.
 */
package de.fenrorel.lounge.ccf.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class EnhancedBackwardsNavigationExperiment extends BooleanExperimentSpecs {
    public static final EnhancedBackwardsNavigationExperiment INSTANCE = new EnhancedBackwardsNavigationExperiment();

    private EnhancedBackwardsNavigationExperiment() {
        super("ccf_enhanced_backward_navigation", 14);
    }
}
