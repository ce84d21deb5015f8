/*
 * Maps sign-in methods to tracking strings; the social sign-ins share a social_ prefix, and the
 * string for SSO differs from its constant name.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum AuthMethod {
    SSO("zalando"),
    APPLE("social_apple"),
    GOOGLE("social_google"),
    FACEBOOK("social_facebook"),
    SOFT_LOGIN("soft_login");
    
    /**
     * Built once, when the enum class initializes, from values(), which holds all five methods.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private AuthMethod(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
