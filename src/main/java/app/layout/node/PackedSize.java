package app.layout.node;

import app.dispatch2.ValueClass;
import app.dispatch2.ValueScope;

public final class PackedSize implements ValueClass {
    public final int kind;

    public PackedSize(int kind) {
        this.kind = kind;
    }

    // Reads the 15-bit component at the given index.
    public static final int unpackComponent(int index, long packed) {
        int zeroInt = ZeroConstraints.ZERO_INT;
        // Index 0 to 3 selects first to fourth; index 3 reads bits 45 to 59.
        return (int) (packed >> (index * 15)) & 0x7fff;
    }

    // Packs four 15-bit components into one long; the top bit is always set.
    public static long packSize(int first, int second, int third, int fourth) {
        // Example: packSize(1, 2, 0, 0) is the sign bit | (2 << 15) | 1. Bits above 0x7fff in any
        // input are dropped.
        return (((long) (third & 0x7fff)) << 30) | Long.MIN_VALUE | (((long) (second & 0x7fff)) << 15) | ((long) (first & 0x7fff)) | (((long) (fourth & 0x7fff)) << 45);
    }

    public int defaultSize() {
        switch (this.kind) {
            case 1:
                return 16;
            default:
                return 8;
        }
    }

    @Override
    public Object unwrap(ValueScope scope) {
        return scope.block.invoke();
    }
}
