/*
 * Holds a shared CharArrayPoolHolder singleton built with argument 1.
 */
package app.json2;

public final class QuotedTokenMode extends CharArrayPoolHolder {
    public static final QuotedTokenMode INSTANCE = new QuotedTokenMode(1);

    public QuotedTokenMode(int i) {
        super(i);
    }
}
