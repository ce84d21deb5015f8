/*
 * Maps SizePickerHost ordinals to case numbers when the class loads: CATALOG 1, PDP 2, LAST_SEEN
 * 3. Every other host stays 0.
 */
package app.sizepicker;

import de.fenrorel.lounge.sizepicker.ui.model.SizePickerHost;

/**
 * Switch map from {@link SizePickerHost} ordinals to case indices.
 */
public abstract class SizePickerHostMap {
    public static final int[] $SwitchMap$de$zalando$lounge$sizepicker$ui$model$SizePickerHost;

    static {
        // Each NoSuchFieldError is caught, so a host constant absent at runtime just leaves its
        // slot at 0.
        int[] is = new int[SizePickerHost.values().length];
        try {
            is[SizePickerHost.CATALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizePickerHost.PDP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizePickerHost.LAST_SEEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$sizepicker$ui$model$SizePickerHost = is;
    }
}
