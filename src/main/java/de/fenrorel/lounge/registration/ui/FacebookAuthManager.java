/*
 * Wraps the Facebook SDK for social sign-in. initialize sets the application id for the stored app
 * domain and starts the SDK, and getPermissions picks the read permissions for a domain.
 * getFacebookCallback exposes one fixed callback that forwards results to whichever
 * SocialAuthCallback was last set. A success forwards only the access token string and an error
 * forwards its localized message; a cancel is not forwarded.
 */
package de.fenrorel.lounge.registration.ui;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import de.fenrorel.lounge.config.AppDomain;
import de.fenrorel.lounge.config.SocialConfig;
import de.fenrorel.lounge.data.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class FacebookAuthManager {

  /**
   * Shared by all instances. It is filled once by the static block and otherwise read only through
   * copies in getPermissions.
   */
  private static List<String> permissionList = new ArrayList<>();

  static {
    permissionList.add("email");
    permissionList.add("user_gender");
  }

  private final AppPreferences appPreferences;

  private final SocialConfig socialConfig;

  private final Context context;

  /**
   * May be replaced or set to null at any time. While it is null, success and error results are
   * dropped.
   */
  private SocialAuthCallback socialAuthCallback;

  private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

    @Override
    public void onSuccess(LoginResult loginResult) {
      if (socialAuthCallback != null) {
        socialAuthCallback.onSocialAuthSuccess(loginResult.getAccessToken().getToken());
      }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
      if (socialAuthCallback != null) {
        socialAuthCallback.onSocialAuthError(error.getLocalizedMessage());
      }
    }
  };

  public FacebookAuthManager(AppPreferences appPreferences, SocialConfig socialConfig,
      Context context) {
    this.appPreferences = appPreferences;
    this.socialConfig = socialConfig;
    this.context = context;
  }

  public void logout() {
    LoginManager.getInstance().logOut();
  }

  public String getAccessToken() {
    return AccessToken.getCurrentAccessToken().getToken();
  }

  public List<String> getPermissions(int appDomainId) {
    // copy so the shared base list is not extended on every call
    List<String> permissions = new ArrayList<>(permissionList);
    // Example: for the COM domain id the result is email, user_gender and user_hometown; for any
    // other id it is just the first two.
    if (appDomainId == AppDomain.COM.getId()) {
      permissions.add("user_hometown");
    }

    return permissions;
  }

  public void initialize() {
    // The application id is set before sdkInitialize so that the SDK starts with the id chosen for
    // the current app domain.
    FacebookSdk
        .setApplicationId(socialConfig.getFacebookAppIdFor(appPreferences.getAppDomainId()));
    FacebookSdk.sdkInitialize(context);
  }

  public void setSocialAuthCallback(SocialAuthCallback socialAuthCallback) {
    this.socialAuthCallback = socialAuthCallback;
  }

  public FacebookCallback<LoginResult> getFacebookCallback() {
    return facebookCallback;
  }
}
