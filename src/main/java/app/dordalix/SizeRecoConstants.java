/*
 * Holds no state; both constructors do nothing, and the int one ignores its argument.
 */
package app.dordalix;

public final class SizeRecoConstants {
    public SizeRecoConstants() {
    }

    public SizeRecoConstants(int unused) {
    }
}
