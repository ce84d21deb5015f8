/*
 * Stateless singleton navigation event: every instance compares equal, hashes to one constant and
 * prints its class name, so INSTANCE matches by value as well as by identity.
 */
package app.confirmpassword;

public final class ShowOnboardingTnc extends NavigationEvent {
    public static final ShowOnboardingTnc INSTANCE;
    
    static {
        INSTANCE = new ShowOnboardingTnc();
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowOnboardingTnc)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -938509371;
    }
    
    @Override
    public String toString() {
        return "ShowOnboardingTnc";
    }
}
