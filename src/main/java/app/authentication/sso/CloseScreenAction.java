/*
 * Singleton navigation event that closes the screen: equals accepts any CloseScreenAction,
 * hashCode is a fixed constant, and toString returns "Close".
 */
package app.authentication.sso;

public final class CloseScreenAction extends NavigationEvent {

    public static final CloseScreenAction INSTANCE = new CloseScreenAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseScreenAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1452685295;
    }

    public String toString() {
        return "Close";
    }
}
