/*
 * Stateless event that opens the registration screen, shared through INSTANCE; any two instances
 * are equal, hash to one constant, and print "OpenRegistrationScreen".
 */
package app.authentication.sso;

public final class OpenRegistrationScreenAction extends NavigationEvent {

    public static final OpenRegistrationScreenAction INSTANCE = new OpenRegistrationScreenAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenRegistrationScreenAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1221197144;
    }

    public String toString() {
        return "OpenRegistrationScreen";
    }
}
