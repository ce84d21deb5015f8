/*
 * Built once when the class loads: the table maps GOOGLE's ordinal to 1, FACEBOOK's to 2 and
 * APPLE's to 3, and every other slot stays 0.
 */
package app.auth2;

import de.fenrorel.lounge.customer.data.SocialChannel;

/**
 * Switch mappings from {@link SocialChannel} ordinals to case numbers.
 */
public abstract class SocialChannelMappings {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$SocialChannel;

    static {
        int[] mapping = new int[SocialChannel.values().length];
        // Separate guards mean a constant absent at run time skips only its own entry, leaving
        // that slot 0.
        try {
            mapping[SocialChannel.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SocialChannel.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SocialChannel.APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$SocialChannel = mapping;
    }
}
