/*
 * Builds two 93-entry tables indexed by character code, running from 0 up to backslash (92).
 * escapeTable holds the JSON escape text for each character that needs one, and escapeFlags marks
 * those same characters with a nonzero byte.
 */
package app.json2;

public abstract class JsonEscapes {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags;

    static {
        String[] table = new String[93];
        int i;
        for (i = 0; i < 32; i += 1) {
            StringBuilder sb = new StringBuilder("\\u");
            sb.append(toHexDigit(i >> 12));
            sb.append(toHexDigit(i >> 8));
            sb.append(toHexDigit(i >> 4));
            sb.append(toHexDigit(i));
            table[i] = sb.toString();
        }
        table[0x22] = "\\\"";
        table[0x5c] = "\\\\";
        table[0x9] = "\\t";
        table[0x8] = "\\b";
        table[0xa] = "\\n";
        table[0xd] = "\\r";
        table[0xc] = "\\f";
        escapeTable = table;
        byte[] flags = new byte[93];
        // Control characters get flag 1, the seven short-escape characters then get their own
        // values, and all other entries stay 0.
        for (i = 0; i < 32; i += 1) {
            flags[i] = 1;
        }
        flags[0x22] = 0x22;
        flags[0x5c] = 0x5c;
        flags[0x9] = 0x74;
        flags[0x8] = 0x62;
        flags[0xa] = 0x6e;
        flags[0xd] = 0x72;
        flags[0xc] = 0x66;
        escapeFlags = flags;
    }

    public static final char toHexDigit(int value) {
        // Keeps only the low four bits. Values 0 to 9 add 48 to give '0' to '9', and 10 to 15 add
        // 87 to give 'a' to 'f'; for example, 31 becomes 15 and yields 'f'.
        int digit = value & 0xf;
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }

        return (char) digit;
    }
}
