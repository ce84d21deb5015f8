/*
 * Builds lookup tables that turn ordinals of four enums into small case numbers starting at 1.
 * Code that branches on a LoyaltyMembershipStatusResponse, LoyaltyMembershipTierResponse,
 * UserGender or AuthMethod value can then read table[value.ordinal()]. Each table is filled once
 * in the static initializer, and any constant not listed keeps the value 0.
 */
package app.customer.sync;

import de.fenrorel.lounge.authentication.data.AuthMethod;
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse;
import de.fenrorel.lounge.customer.data.LoyaltyMembershipTierResponse;
import de.fenrorel.lounge.customer.data.UserGender;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipStatusResponse;
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipTierResponse;
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$UserGender;
    public static final int[] $SwitchMap$de$zalando$lounge$authentication$data$AuthMethod;

    static {
        // Sizing by values().length gives every constant of the enum a slot at run time. Constants
        // added later then read 0 instead of causing an index error.
        int[] statusMap = new int[LoyaltyMembershipStatusResponse.values().length];
        // Each entry has its own try block. If a listed constant is missing at run time, only its
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            // Example: if ACTIVE had ordinal 2, statusMap[2] would hold 1, and a switch on ACTIVE
            // would take case 1.
            statusMap[LoyaltyMembershipStatusResponse.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LoyaltyMembershipStatusResponse.ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LoyaltyMembershipStatusResponse.NOT_ELIGIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipStatusResponse = statusMap;
        int[] tierMap = new int[LoyaltyMembershipTierResponse.values().length];
        try {
            tierMap[LoyaltyMembershipTierResponse.TIER_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tierMap[LoyaltyMembershipTierResponse.TIER_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tierMap[LoyaltyMembershipTierResponse.TIER_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tierMap[LoyaltyMembershipTierResponse.TIER_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipTierResponse = tierMap;
        // Only two gender constants get numbers; any other UserGender constant stays 0, which no
        // listed constant uses.
        int[] genderMap = new int[UserGender.values().length];
        try {
            genderMap[UserGender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genderMap[UserGender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$customer$data$UserGender = genderMap;
        // AuthMethod case numbers run 1 to 7 in the order listed here, which need not match the
        // enum's declaration order.
        int[] authMethodMap = new int[AuthMethod.values().length];
        try {
            authMethodMap[AuthMethod.SSO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.SSO_GOOGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.SSO_FACEBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.NEWSLETTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            authMethodMap[AuthMethod.SSO_APPLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$authentication$data$AuthMethod = authMethodMap;
    }
}
