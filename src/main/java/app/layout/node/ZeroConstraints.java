/*
 * Zero constants. ZERO_SIZE packs four zero components, which leaves only the top bit set.
 */
package app.layout.node;

public abstract class ZeroConstraints {
    public static final int ZERO_INT;
    public static final long ZERO_SIZE;

    static {
        ZERO_INT = 0;
        ZERO_SIZE = PackedSize.packSize(0, 0, 0, 0);
    }

}
