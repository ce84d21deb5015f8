package de.fenrorel.lounge.authentication.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the sign-in networks as four string constants; SOURCE retention drops the annotation at
 * compile time. The Companion repeats the same four values for callers that read them through it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AuthNetwork {

    String GOOGLE = "google";
    String FACEBOOK = "facebook";
    String ZALANDO = "zalando";
    String SSO_ZALANDO = "sso_zalando";

    final class Companion {
        public static final String GOOGLE = "google";
        public static final String FACEBOOK = "facebook";
        public static final String ZALANDO = "zalando";
        public static final String SSO_ZALANDO = "sso_zalando";
    }

    Companion Companion = new Companion();
}
