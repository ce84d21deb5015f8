/*
 * When the class loads, builds an int array indexed by VoucherDialogType ordinal: YesNoDialog maps
 * to 1, ConditionsDialog to 2 and any other constant to 0.
 */
package voucher;

import de.fenrorel.lounge.voucher.VoucherDialogType;

// Ordinal lookup table for switches over VoucherDialogType.
public abstract class VoucherDialogTypeMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$voucher$VoucherDialogType;

    static {
        // Sized from values() so every constant has a slot. Each store catches NoSuchFieldError,
        // so a constant missing at run time leaves its slot 0 instead of failing class loading.
        int[] ordinals = new int[VoucherDialogType.values().length];
        try {
            ordinals[VoucherDialogType.YesNoDialog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VoucherDialogType.ConditionsDialog.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$voucher$VoucherDialogType = ordinals;
    }
}
