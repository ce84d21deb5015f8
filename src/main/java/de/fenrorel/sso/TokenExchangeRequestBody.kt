/*
 * Serializable token exchange request carrying an access token, client ID, redirect URI and PKCE
 * code challenge with its method, under snake_case JSON keys.
 */
package de.fenrorel.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenExchangeRequestBody(
    @SerialName("access_token") val accessToken: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("code_challenge") val codeChallenge: String,
    @SerialName("code_challenge_method") val codeChallengeMethod: String,
)
