/*
 * Immutable pair of an int code and a String label.
 */
package app.loyalty3;

public final class CodeLabelPair {

    public final int code;

    public final String label;

    /**
     * Both constructors set the same two fields; only the argument order differs.
     */
    public CodeLabelPair(final String label, int code) {
        this.label = label;
        this.code = code;
    }

    public CodeLabelPair(int code, final String label) {
        this.code = code;
        this.label = label;
    }
}
