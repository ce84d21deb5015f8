/*
 * Token payload of an authentication reply: id, access and refresh tokens plus an expiry. Each
 * field maps to a snake_case JSON name and may be null. The fields are public and mutable, so
 * equals and hashCode reflect the current values, and an instance used as a map key must not be
 * changed.
 */
package de.fenrorel.lounge.entity.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthenticationResponse {
    @Json(name = "id_token")
    public String idToken;
    @Json(name = "access_token")
    public String accessToken;
    @Json(name = "refresh_token")
    public String refreshToken;
    /**
     * expiresIn is a boxed Long, so an absent expires_in can stay null rather than become 0.
     */
    @Json(name = "expires_in")
    public Long expiresIn;

    public AuthenticationResponse(String idToken, String accessToken, String refreshToken, Long expiresIn) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        String idToken = this.idToken;
        String accessToken = this.accessToken;
        String refreshToken = this.refreshToken;
        Long expiresIn = this.expiresIn;
        // Prints every field in full, e.g. AuthenticationResponse(idToken=null, accessToken=null,
        // refreshToken=null, expiresIn=null).
        StringBuilder builder = new StringBuilder("AuthenticationResponse(idToken=");
        builder.append(idToken);
        builder.append(", accessToken=");
        builder.append(accessToken);
        builder.append(", refreshToken=");
        builder.append(refreshToken);
        builder.append(", expiresIn=");
        builder.append(expiresIn);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationResponse)) {
            return false;
        }
        AuthenticationResponse authenticationResponse = (AuthenticationResponse) other;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null responses compare equal.
        return Intrinsics.areEqual(this.idToken, authenticationResponse.idToken) &&
                Intrinsics.areEqual(this.accessToken, authenticationResponse.accessToken) &&
                Intrinsics.areEqual(this.refreshToken, authenticationResponse.refreshToken) &&
                Intrinsics.areEqual(this.expiresIn, authenticationResponse.expiresIn);
    }

    @Override
    public int hashCode() {
        String idToken = this.idToken;
        // Each field folds in as hash * 31 + field hash, with null counting as 0, so an all-null
        // response hashes to 0.
        int hashCode = (idToken == null ? 0 : idToken.hashCode()) * 31;
        String accessToken = this.accessToken;
        int hashCode2 = (hashCode + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String refreshToken = this.refreshToken;
        int hashCode3 = (hashCode2 + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        Long expiresIn = this.expiresIn;
        return hashCode3 + (expiresIn != null ? expiresIn.hashCode() : 0);
    }
}
