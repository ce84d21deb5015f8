// Stand-in for an obfuscated library class: the string and hash helpers that the shrinker outlined
// from generated toString and hashCode bodies. appendIntAndClose appends an int and a suffix and
// returns the text; hashStep adds a Long's hash to the running hash and multiplies it, as a data
// class's hashCode does field by field.
package outline;

public final class OutlineHelpers {
    private OutlineHelpers() {
    }

    public static String appendIntAndClose(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static int hashStep(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
