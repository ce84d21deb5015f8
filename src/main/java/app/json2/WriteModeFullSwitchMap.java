/*
 * Maps the WriteMode constants LIST, MAP, POLY_OBJ and OBJ to case numbers 1 to 4 at their
 * ordinals. Any other mode reads 0, and so does a listed constant that is missing at run time,
 * because its NoSuchFieldError is ignored.
 */
package app.json2;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeFullSwitchMap {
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
        try {
            iArr[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        writeModeOrdinals = iArr;
    }
}
