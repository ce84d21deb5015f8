/*
 * Maps the three ClassDiscriminatorMode constants to case numbers at their ordinals: NONE to 1,
 * POLYMORPHIC to 2 and ALL_JSON_OBJECTS to 3. A constant missing at run time throws
 * NoSuchFieldError, which is ignored, so its slot stays 0.
 */
package app.json2;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class ClassDiscriminatorModeSwitchMap {
    public static final int[] classDiscriminatorModeOrdinals;

    static {
        int[] iArr = new int[ClassDiscriminatorMode.values().length];
        try {
            iArr[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        classDiscriminatorModeOrdinals = iArr;
    }
}
