/*
 * A type with no members, used only through its shared INSTANCE.
 */
package app.json2;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
