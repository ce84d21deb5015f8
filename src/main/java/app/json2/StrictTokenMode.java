/*
 * Provides one shared CharArrayPoolHolder instance, constructed with argument 0.
 */
package app.json2;

public final class StrictTokenMode extends CharArrayPoolHolder {
    public static final StrictTokenMode INSTANCE = new StrictTokenMode(0);

    public StrictTokenMode(int i) {
        super(i);
    }
}
