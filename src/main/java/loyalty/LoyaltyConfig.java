package loyalty;

import java.util.List;

/**
 * The loyalty programme's settings: its page URLs, whether it and its free-delivery benefit are on,
 * the benefits each membership supports, and how long the free-delivery onboarding waits before it
 * shows again (in milliseconds).
 */
public interface LoyaltyConfig {
    String getLoyaltyMembershipUrl();

    String getLoyaltyOnboardingUrl();

    String getLoyaltyOptInModalUrl();

    String getLoyaltyOptInSuccessModalUrl();

    String getLoyaltyTermsUrl();

    List<String> getSupportedBenefitsPerMembership();

    boolean isLoyaltyEnabled();

    boolean isLoyaltyBenefitsFreeDeliveryEnabled();

    long getOnboardingCooldownDuration();
}
