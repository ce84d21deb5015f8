/*
 * Stateless event shared through INSTANCE; equals accepts any FinishScreenAction, and the fixed
 * hash constant keeps equal values hashing alike, with toString giving "FinishScreen".
 */
package app.authentication.sso;

public final class FinishScreenAction extends NavigationEvent {

    public static final FinishScreenAction INSTANCE = new FinishScreenAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishScreenAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -384102136;
    }

    public String toString() {
        return "FinishScreen";
    }
}
