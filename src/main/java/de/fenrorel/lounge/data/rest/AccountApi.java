/*
 * Declares the Retrofit HTTP calls for account access: email, Facebook and Google login,
 * registration, email confirmation and password reset. Most calls send a credentials object as the
 * request body and return an RxJava Single that emits an AuthenticationResponse.
 */
package de.fenrorel.lounge.data.rest;

import de.fenrorel.lounge.entity.data.AuthenticationResponse;
import de.fenrorel.lounge.entity.data.ConfirmEmailRequestParams;
import de.fenrorel.lounge.entity.data.EmailLoginCredentials;
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials;
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials;
import de.fenrorel.lounge.entity.data.GoogleLoginCredentials;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AccountApi {

    @POST("customer/login")
    Single<AuthenticationResponse> login(@Body EmailLoginCredentials emailLoginCredentials);

    @POST("customer/facebookLogin")
    Single<AuthenticationResponse> facebookLogin(@Body FacebookLoginCredentials facebookCredentials);

    @POST("customer/googleLogin")
    Single<AuthenticationResponse> googleLogin(@Body GoogleLoginCredentials googleCredentials);

    @POST("customer/register")
    Single<AuthenticationResponse> register(@Body EmailRegistrationCredentials emailRegistrationCredentials);

    /**
     * Uses PUT rather than POST, yet still yields an AuthenticationResponse like the login calls.
     */
    @PUT("customer/confirmEmail")
    Single<AuthenticationResponse> confirmEmail(@Body ConfirmEmailRequestParams confirmEmailCredentials);

    /**
     * Unlike the others, this call sends the address as a query parameter with no body and only
     * signals completion or error, without a response value.
     */
    @PUT("customer/forgotPassword")
    Completable forgotPassword(@Query("email") String email);
}
