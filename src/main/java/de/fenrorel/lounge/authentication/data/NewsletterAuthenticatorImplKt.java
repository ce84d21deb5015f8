/*
 * Holds only a private constant naming the "__newsletter" query parameter.
 */
package de.fenrorel.lounge.authentication.data;

public final class NewsletterAuthenticatorImplKt {
    private static final String NEWSLETTER_HASH_QUERY_PARAM = "__newsletter";
}
