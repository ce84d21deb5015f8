/*
 * Holds a shared CharArrayPoolHolder singleton built with argument 0.
 */
package app.json2;

public final class LenientTokenMode extends CharArrayPoolHolder {
    public static final LenientTokenMode INSTANCE = new LenientTokenMode(0);

    public LenientTokenMode(int i) {
        super(i);
    }
}
