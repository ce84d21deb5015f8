/*
 * Declares the single boolean experiment instance for the SSO social sign-in migration, choosing
 * between the local-socials control and the UAE-socials variant, without per-user expiry.
 */
package de.fenrorel.lounge.authentication.config;

import de.fenrorel.lounge.abtesting.AssignmentType;
import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacySsoSocialMigrationExperiment extends BooleanExperiment {

    public static final LegacySsoSocialMigrationExperiment INSTANCE = new LegacySsoSocialMigrationExperiment();

    private LegacySsoSocialMigrationExperiment() {
        // This experiment passes AssignmentType.CLIENT_ID, while the other legacy experiments in
        // the document pass null.
        super(
            /* title = */ "NCX - SSO UAE Socials",
            /* id = */ "2c938ebb-3912-4b3c-8113-ec2a6d2864fb",
            /* controlVariant = */ "control_local_socials",
            /* treatmentVariant = */ "variant_uae_socials",
            /* expiresAfterPerUser = */ false,
            /* assignmentType = */ AssignmentType.CLIENT_ID,
            80
        );
    }
}
