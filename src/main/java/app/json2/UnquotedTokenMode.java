/*
 * Provides one shared CharArrayPoolHolder instance, constructed with argument 1.
 */
package app.json2;

public final class UnquotedTokenMode extends CharArrayPoolHolder {
    public static final UnquotedTokenMode INSTANCE = new UnquotedTokenMode(1);

    public UnquotedTokenMode(int i) {
        super(i);
    }
}
