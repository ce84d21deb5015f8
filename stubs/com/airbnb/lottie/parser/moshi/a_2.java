// Stand-in for an obfuscated class of a JSON library that no registry serves: its table of JSON
// string escapes for the characters below 0x80 (null where a character is written unchanged).
package com.airbnb.lottie.parser.moshi;

public final class a_2 {
    public static final String[] e = new String[128];

    static {
        for (int c = 0; c < 0x20; c++) {
            e[c] = String.format("\\u%04x", c);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private a_2() {
    }
}
