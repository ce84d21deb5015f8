/*
 * Wraps a Google Play services GoogleApiClient set up for Google Sign-In, and keeps a Google
 * access token in SessionStorage. initialiseGoogleLogin must run before logout or
 * getGoogleApiClient, because the client field stays null until that method builds it. Sign-out
 * takes one of two paths: on a connected client logout signs out at once, while on a disconnected
 * client it only starts a connection and the onConnected callback registered in
 * initialiseGoogleLogin does the sign-out later. The token accessors read and write one storage
 * key and never touch the client.
 */
package de.fenrorel.lounge.registration.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.SessionStorage;
import de.fenrorel.lounge.registration.R;

public final class GoogleAuthManager {

    private final SessionStorage sessionStorage;
    private final Context context;
    private final AndroidResourceProvider resourceProvider;
    /**
     * Null until initialiseGoogleLogin runs; each further call replaces it with a newly built
     * client, so a client obtained earlier from getGoogleApiClient is a different instance from
     * the current one.
     */
    private GoogleApiClient googleApiClient;

    public GoogleAuthManager(Context context, AndroidResourceProvider resourceProvider, SessionStorage sessionStorage) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.sessionStorage = sessionStorage;


    }

    /**
     * connect() is asynchronous, so on this branch the account is still signed in when logout
     * returns; the sign-out follows from the onConnected callback.
     */
    public void logout() {
        if(!getGoogleApiClient().isConnected()){
            // sign-out happens once the client reports it is connected
            getGoogleApiClient().connect();
        } else {
            doSilentLogout();
        }
    }

    private void doSilentLogout() {
        // Sign-out is attempted only on a connected client; when disconnected this method does
        // nothing.
        if (getGoogleApiClient().isConnected()) {
            Auth.GoogleSignInApi.signOut(getGoogleApiClient());
        }
    }

    public String getAccessToken() {
        // Uses the same key that setAccessToken writes; the second argument is passed as the
        // fallback for when nothing is stored under it.
        return sessionStorage.get("google_access_token", "");
    }

    public void setAccessToken(String accessToken) {
        sessionStorage.put("google_access_token", accessToken);
    }



    public void initialiseGoogleLogin() {

        // The client is built but not connected here; a connection starts only from logout or from
        // a caller that connects the client returned by getGoogleApiClient.
        googleApiClient = new GoogleApiClient.Builder(context).addApi(Auth.GOOGLE_SIGN_IN_API, getGoogleSignInOption())
                                                              .addConnectionCallbacks(
                                                                      new GoogleApiClient.ConnectionCallbacks() {
                                                                          @Override
                                                                          public void onConnected(
                                                                                  Bundle bundle) {
                                                                            // Runs on every successful connection, not only on
                                                                            // those that logout starts, so any caller that
                                                                            // connects this client also signs the account out.
                                                                            doSilentLogout();
                                                                          }

                                                                          @Override
                                                                          public void onConnectionSuspended(int cause) {

                                                                          }
                                                                      })
                                                              .build();

    }

    private GoogleSignInOptions getGoogleSignInOption() {
        // DEFAULT_SIGN_IN is extended with the email scope and a server auth code request, and
        // that request is tied to the web client id read from the string resources.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                                                                                   .requestServerAuthCode(
                                                                                           resourceProvider.getString(
                                                                                                   R.string.default_web_client_id))
                                                                                   .build();
    }

    /**
     * Returns null until initialiseGoogleLogin has been called.
     */
    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }
}
