/*
 * Maps each SecureFlagPolicy ordinal to a small case number for switch statements: SecureOff gives
 * 1, SecureOn 2, Inherit 3, and any other constant 0.
 */
package compose.sheet.internal;

import androidx.compose.ui.window.SecureFlagPolicy;

/**
 * Switch mapping for SecureFlagPolicy values.
 */
public abstract class SecureFlagPolicyOrdinals {

    public static final int[] $SwitchMap$androidx$compose$ui$window$SecureFlagPolicy;

    static {
        int[] mapping = new int[SecureFlagPolicy.values().length];
        // Each entry is guarded separately, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[SecureFlagPolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagPolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagPolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$window$SecureFlagPolicy = mapping;
    }
}
