/*
 * Declares a single private constant holding the tracing tag key string "sso.publish_type".
 */
package de.fenrorel.lounge.authentication.data.tracing;

public final class AuthTraceOpKt {
    private static final String TRACING_TAG_SSO_AUTH_EVENT_TYPE = "sso.publish_type";
}
