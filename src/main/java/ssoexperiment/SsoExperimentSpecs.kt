package ssoexperiment

import de.fenrorel.lounge.authentication.config.UaeM2Variant
import experiments.ExperimentsProvider

/**
 * The sign-on experiment's outcome for this device, as ssoExperimentSpecs() hands it to the
 * sign-on screen: enabled (the screen then starts the SSO login by itself) or not.
 */
sealed interface SsoExperimentSpecs

/** The device is in a forced SSO variant; [variant] is true for the new account experience screen. */
class EnabledSsoExperimentSpecs(val variant: Boolean) : SsoExperimentSpecs

/** The device is in the control or starting-page variant: the screen waits for the user's click. */
object DisabledSsoExperimentSpecs : SsoExperimentSpecs

/** This device's unified account experience variant as the sign-on screen's experiment specs. */
suspend fun ExperimentsProvider.ssoExperimentSpecs(): SsoExperimentSpecs = when (invoke().variant) {
    UaeM2Variant.FORCED_SSO_WITH_OLD_UAE_UI -> EnabledSsoExperimentSpecs(false)
    UaeM2Variant.FORCED_SSO_WITH_NEW_UAE_UI -> EnabledSsoExperimentSpecs(true)
    else -> DisabledSsoExperimentSpecs
}
