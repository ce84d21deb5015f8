/*
 * Maps WriteMode LIST, MAP and POLY_OBJ to case numbers 1, 2 and 3 at their ordinals. Every other
 * mode, OBJ included, reads 0, as does a listed constant that is missing at run time.
 */
package app.json2;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeSwitchMap {
    public static final int[] writeModeOrdinals;

    static {
        int[] iArr = new int[WriteMode.values().length];
        try {
            iArr[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        writeModeOrdinals = iArr;
    }
}
