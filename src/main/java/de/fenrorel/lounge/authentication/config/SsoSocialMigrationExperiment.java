/*
 * Exposes the SSO social migration experiment under the key sso_uae_m2_socials by wrapping the
 * package-private legacy instance in BooleanExperimentSpecs, created once as INSTANCE.
 */
package de.fenrorel.lounge.authentication.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class SsoSocialMigrationExperiment extends BooleanExperimentSpecs {

    public static final SsoSocialMigrationExperiment INSTANCE = new SsoSocialMigrationExperiment();

    private SsoSocialMigrationExperiment() {
        super(
            /* key = */ "sso_uae_m2_socials",
            /* experiment = */ LegacySsoSocialMigrationExperiment.INSTANCE,
            6
        );
    }
}
