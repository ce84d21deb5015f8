/*
 * Loads the SSO experiment specs and, only for the legacy kind, updates the UI type from their
 * login-mode flag; other kinds change nothing.
 */
package app.authentication.sso

import app.json5.LegacyExperimentSpecs
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

suspend fun SignOnAuthViewModel.HandleSignOnResultContinuation() {
    val experimentSpecs = experimentsProvider.loadSsoExperimentSpecs()
    if (experimentSpecs is LegacyExperimentSpecs) {
        this.updateUiType(experimentSpecs.isLoginMode)
    }
}
