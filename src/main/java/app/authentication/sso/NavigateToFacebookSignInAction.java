/*
 * Navigation event that carries the AuthSessionStore needed for Facebook sign-in; equality,
 * hashing and toString all delegate to that single stored field.
 */
package app.authentication.sso;

import app.session.AuthSessionStore;

public final class NavigateToFacebookSignInAction extends NavigationEvent {

    public final AuthSessionStore facebookAuthManager;

    public NavigateToFacebookSignInAction(AuthSessionStore facebookAuthManager) {
        this.facebookAuthManager = facebookAuthManager;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToFacebookSignInAction)) {
            return false;
        }
        // A null store throws NullPointerException here and in hashCode, since both call methods
        // on the field directly.
        return this.facebookAuthManager.equals(((NavigateToFacebookSignInAction) other).facebookAuthManager);
    }

    public int hashCode() {
        return this.facebookAuthManager.hashCode();
    }

    public String toString() {
        return "NavigateToFacebookSignIn(facebookAuthManager=" + this.facebookAuthManager + ")";
    }
}
