/*
 * Stateless navigation event to the about-us screen, used through INSTANCE; all instances are
 * equal, share one constant hash, and print as "NavigateToAboutUs".
 */
package app.authentication.sso;

public final class NavigateToAboutUsAction extends NavigationEvent {

    public static final NavigateToAboutUsAction INSTANCE = new NavigateToAboutUsAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToAboutUsAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -843636458;
    }

    public String toString() {
        return "NavigateToAboutUs";
    }
}
