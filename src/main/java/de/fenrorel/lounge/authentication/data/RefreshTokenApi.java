package de.fenrorel.lounge.authentication.data;

import rx.ApiCall;

import http.Body;
import http.Headers;
import http.POST;
import http.Tag;
import http.Url;

import app.tracing.TraceOperation;

public interface RefreshTokenApi {

    /**
     * POSTs the refresh body to the given full URL, with the TraceOperation as a request tag.
     */
    @Headers({"akamai-protected: "})
    @POST
    ApiCall<AuthenticationResponse> refreshToken(@Url String url, @Body RefreshTokenBody credentials, @Tag TraceOperation operation);

}
