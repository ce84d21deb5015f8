/*
 * Exposes one shared ConscryptHostnameVerifier implementation through the static INSTANCE field.
 */
package app.security;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
