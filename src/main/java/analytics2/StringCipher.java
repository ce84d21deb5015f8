/*
 * Decodes strings by XOR-ing each character with a key sequence held in a 32767-entry table. The
 * table is built on the first call from a recurrence seeded with 3, and all later calls reuse it.
 */
package analytics2;

import media.VolumeController;

/** Lightweight string decoder shared across the module */
public final class StringCipher {

    public static char[] keyTable;

    /** Singleton instance */
    public static final StringCipher INSTANCE = new StringCipher();

    public VolumeController helper;

    public float value;

    public static String decrypt(String encrypted) {
        // Build the key table on first use
        if (keyTable == null) {
            keyTable = new char[32767];
            int state = 3;
            for (int ii = 0; ii < 32767; ++ii) {
                // The modulo keeps every key value in 0..62.
                state = (state + (state ^ ii) + 19) % 63;
                keyTable[ii] = (char) state;
            }
        }

        int length = encrypted.length();
        char[] res = new char[length];
        char[] encryptedChar = encrypted.toCharArray();
        for (int i = 0; i < length; i++) {
            // res starts zeroed, so += works as plain assignment.
            res[i] += encryptedChar[i] ^ keyTable[i];
        }
        return new String(res);
    }

}
