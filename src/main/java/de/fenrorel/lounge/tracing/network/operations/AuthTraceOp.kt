package de.fenrorel.lounge.tracing.network.operations

import de.fenrorel.lounge.tracing.TraceOperation

/**
 * Trace operations for Auth service.
 *
 * @property operationName The name of the operation.
 * @property group The group of the operation.
 */
enum class AuthTraceOp(override val operationName: String, override val group: String = "/auth") : TraceOperation {
    /**
     * No entry passes a group, so every operation here is reported under the default "/auth"
     * group.
     */
    FACEBOOK_LOGIN("facebook-login"),
    GOOGLE_LOGIN("google-login"),
    NATIVE_LOGIN("native-login"),
    NATIVE_TOKEN_REFRESH("native-refresh"),
    NATIVE_SOFT_LOGIN("native-soft-login"),
    SSO_PUBLISH_EVENT("sso-publish-events"),
    SSO_LOGOUT("sso-logout")
}
