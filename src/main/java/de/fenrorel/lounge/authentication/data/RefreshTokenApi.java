package de.fenrorel.lounge.authentication.data;

import app.rx.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

/**
 * Retrofit interface with one POST that sends a refresh-token body to a per-call URL and returns
 * an AuthenticationResponse.
 */
public interface RefreshTokenApi {

    @Headers({"akamai-protected: "})
    @POST
    ApiCall<AuthenticationResponse> refreshToken(@Url String url, @Body RefreshTokenBody credentials, @Tag TraceOperation operation);

}
