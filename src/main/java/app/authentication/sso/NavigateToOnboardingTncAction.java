/*
 * Navigation event to the onboarding terms screen that carries the chosen FashionPreference, which
 * may be null; equality and hashing depend only on that value.
 */
package app.authentication.sso;

import de.fenrorel.lounge.customer.data.FashionPreference;

public final class NavigateToOnboardingTncAction extends NavigationEvent {

    public final FashionPreference fashionPreference;

    public NavigateToOnboardingTncAction(FashionPreference fashionPreference) {
        this.fashionPreference = fashionPreference;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToOnboardingTncAction)) {
            return false;
        }
        // Enum constants are compared by identity, so two events with null preferences are equal.
        return this.fashionPreference == ((NavigateToOnboardingTncAction) other).fashionPreference;
    }

    public int hashCode() {
        FashionPreference fashionPreference = this.fashionPreference;
        // A null preference hashes to 0, consistent with equals treating two nulls as equal.
        if (fashionPreference == null) {
            return 0;
        }
        return fashionPreference.hashCode();
    }

    public String toString() {
        return "NavigateToOnboardingTnC(fashionPreference=" + this.fashionPreference + ")";
    }
}
