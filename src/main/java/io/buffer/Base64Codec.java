/*
 * Holds the byte form of the standard Base64 alphabet, which ends in plus and slash.
 */
package io.buffer;

public abstract
class Base64Codec {
    public static final byte[] BASE64_ALPHABET =
             com.google.android.gms.measurement.internal.A_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    static {
        // The result for the URL-safe alphabet is discarded.
        com.google.android.gms.measurement.internal.A_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
