/*
 * Defines the authentication trace operations; each entry supplies its operation name and takes
 * the shared "/auth" group unless one is given.
 */
package de.fenrorel.lounge.authentication.data.tracing

import app.tracing.TraceOperation

enum class AuthTraceOp(
    override val operationName: String,
    override val group: String = "/auth",
) : TraceOperation {
    FACEBOOK_LOGIN("facebook-login"),
    GOOGLE_LOGIN("google-login"),
    NATIVE_TOKEN_REFRESH("native-refresh"),
    NATIVE_SOFT_LOGIN("native-soft-login"),
    SSO_LOGOUT("sso-logout"),
}
