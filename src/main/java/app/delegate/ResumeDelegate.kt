package app.delegate

import app.sso3.AuthenticateRequest

/**
 * Gives the sign-on flow the extra parameters that its authorization request carries for
 * [request], such as the device's and the consent's state. SsoFlowController waits for them
 * before it starts the flow.
 */
interface ResumeDelegate {
    suspend fun additionalParameters(request: AuthenticateRequest): Map<String, String>
}
