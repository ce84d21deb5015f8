package app.sso3

import de.fenrorel.lounge.authentication.data.AuthToken

/** What the sign-on flow reads the session's current tokens from (TokenProvider). */
interface AuthTokenSource {
    fun buildToken(): AuthToken
}
