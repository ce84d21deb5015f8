package de.fenrorel.lounge.authentication.data;

import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent;

import app.rx.ApiCall;
import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

/**
 * Retrofit interface for sign-in POSTs whose URL is supplied per call: Google, Facebook and hash
 * login each return an AuthenticationResponse, and a fourth call posts an authentication event as
 * a Completable. Each call attaches a TraceOperation to the request as a tag.
 */
public interface SocialLoginApi {

    @Headers({"akamai-protected: "})
    @POST
    ApiCall<AuthenticationResponse> loginWithGoogle(@Url String authentication, @Body GoogleLoginCredentials credentials, @Tag TraceOperation operation);

    @Headers({"akamai-protected: "})
    @POST
    ApiCall<AuthenticationResponse> loginWithFacebook(@Url String authentication, @Body FacebookLoginCredentials credentials, @Tag TraceOperation operation);

    @Headers({"akamai-protected: "})
    @POST
    ApiCall<AuthenticationResponse> loginWithHash(@Url String authentication, @Body HashLoginRequestParams params, @Tag TraceOperation operation);

    /**
     * This call sends a second header beside the one shared by all four; both carry empty values.
     */
    @Headers({
            "akamai-protected: ",
            "skip-http-auth-retry: "
    })
    @POST
    Completable postAuthenticationEvent(@Url String authentication, @Body AuthenticationEvent credentials, @Tag TraceOperation operation);

}
