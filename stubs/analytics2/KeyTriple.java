// Stand-in for the obfuscator's string helper that the copied bot-protection code (analytics2.AppLog)
// calls with its emptied literals (""): decode hands back its argument unchanged. It decodes nothing;
// the hidden strings stay hidden, nothing is decoded.
package analytics2;

public final class KeyTriple {

    private KeyTriple() {
    }

    public static String decode(String value) {
        return value;
    }
}
