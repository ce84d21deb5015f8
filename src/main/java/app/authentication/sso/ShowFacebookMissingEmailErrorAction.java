/*
 * Stateless event asking the UI to show the error for a Facebook sign-in that returned no email;
 * used via INSTANCE, all instances equal and share one fixed hash.
 */
package app.authentication.sso;

public final class ShowFacebookMissingEmailErrorAction extends NavigationEvent {

    public static final ShowFacebookMissingEmailErrorAction INSTANCE = new ShowFacebookMissingEmailErrorAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFacebookMissingEmailErrorAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1472997414;
    }

    public String toString() {
        return "ShowFacebookMissingEmailError";
    }
}
