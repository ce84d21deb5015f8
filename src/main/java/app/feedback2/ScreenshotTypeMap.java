/*
 * Maps UbScreenshotType ordinals to case numbers when the class loads: BASE64 to 1, URI to 2, and
 * any other constant to 0.
 */
package app.feedback2;

import com.lorrovia.sdk.ubform.sdk.field.UbScreenshotType;

/**
 * Switch map from {@link UbScreenshotType} ordinals to case indices.
 */
public abstract class ScreenshotTypeMap {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$sdk$field$UbScreenshotType;

    static {
        int[] is = new int[UbScreenshotType.values().length];
        // There are no try blocks here, so a constant missing at runtime makes class
        // initialization fail.
        is[UbScreenshotType.BASE64.ordinal()] = 1;
        is[UbScreenshotType.URI.ordinal()] = 2;
        $SwitchMap$com$lorrovia$sdk$ubform$sdk$field$UbScreenshotType = is;
    }
}
