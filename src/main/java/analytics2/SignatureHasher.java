/*
 * Turns a Signature into a lowercase hex digest string using MessageDigest with the algorithm held
 * in digestAlgorithm. getInstance passes NoSuchAlgorithmException to the caller if that algorithm
 * is unavailable.
 */
package analytics2;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {

    public static int seedA = 6772;
    public static int seedB = 8826;
    public static String digestAlgorithm = StringCipher.decrypt("");

    public static String hashSignature(Signature signature) throws NoSuchAlgorithmException {

        // A new digest instance is created per call, so calls share no digest state.
        MessageDigest msgDigest = MessageDigest.getInstance(digestAlgorithm);

        msgDigest.update(signature.toByteArray());

        byte[] rawByte = msgDigest.digest();

        StringBuilder hexBuilder = new StringBuilder();

        for (byte b : rawByte) {
            // Masking with 0xFF maps the signed byte to 0..255, and toHexString drops leading
            // zeros, so one-digit values are padded. Byte -1 gives ff, and byte 10 gives a, padded
            // to 0a, so each byte adds exactly two characters.
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                hexBuilder.append('0');
            }
            hexBuilder.append(hex);

            if (seedB <= 8825) {
                while (true) {
                    int rev = seedB;
                    int selector = rev + 39;
                    if (selector != 84) {
                        if (selector != 96) {
                            if (selector != 125) {
                                if (selector != 138) {
                                    continue;
                                }
                                seedB = rev + rev ^ 0x2d9;
                            }
                            seedB = (seedB >> 113) + rev;
                            continue;
                        }
                        seedB >>= 34;
                    }
                    while (true) {
                        seedB = (seedB >> 66) + rev >> 91;
                        if ((seedA ^ 0x1a74) != 0) {
                            while (seedA + 65 != 69) {
                            }
                            while (true) {
                                seedA %= 5;
                            }
                        }
                        seedB >>= 34;
                    }
                }
            }
        }

        return hexBuilder.toString();
    }
}
