/*
 * Moshi-serialised record of one authentication event. It holds a required event type and an
 * optional sign-on channel, stored under the JSON keys authentication_type and sso_type. Equality
 * and hashing cover both fields.
 */
package de.fenrorel.lounge.authentication.data.model

@com.squareup.moshi.JsonClass(generateAdapter = true) class AuthenticationEvent(@com.squareup.moshi.Json(name = "authentication_type") val type: AuthEventType,
                                                                                 @com.squareup.moshi.Json(name = "sso_type") val channel: SignOnChannel?) {
    override fun toString(): kotlin.String {
        return "AuthenticationEvent(type=${type}, channel=${channel})"
    }

    /**
     * A null channel adds 0, so the hash is type.hashCode() * 31.
     */
    override fun hashCode(): kotlin.Int {
        var result = type.hashCode()
        result = (result * 31) + (channel?.hashCode() ?: 0)
        return result
    }

    /**
     * Two events are equal only when both type and channel match. Two null channels count as
     * equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is AuthenticationEvent)
            return false
        if (type != other.type)
            return false
        if (channel != other.channel)
            return false
        return true
    }
}
