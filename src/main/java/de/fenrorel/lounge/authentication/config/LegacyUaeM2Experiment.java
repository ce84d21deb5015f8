/*
 * Package-private singleton EnumExperiment over UaeM2Variant, passing CONTROL's value as the
 * second argument and AssignmentType.CLIENT_ID as the assignment type.
 */
package de.fenrorel.lounge.authentication.config;

import listutils.ExperimentVariants;

import de.fenrorel.lounge.abtesting.AssignmentType;
import de.fenrorel.lounge.abtesting.EnumExperiment;

final class LegacyUaeM2Experiment extends EnumExperiment<UaeM2Variant> {

    public static final LegacyUaeM2Experiment INSTANCE = new LegacyUaeM2Experiment();

    private LegacyUaeM2Experiment() {
        // The variant list comes from UaeM2Variant.getEntries(), so adding an enum entry adds a
        // variant here without further edits.
        super(ExperimentVariants.toList(UaeM2Variant.getEntries()), UaeM2Variant.CONTROL.value(), AssignmentType.CLIENT_ID);
    }
}
