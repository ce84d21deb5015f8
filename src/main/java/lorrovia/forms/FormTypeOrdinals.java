/*
 * Holds a lookup table, filled once when the class loads, that turns a FormType ordinal into a
 * switch label: CAMPAIGN maps to 1, and every other constant stays 0.
 */
package lorrovia.forms;

import com.lorrovia.sdk.ubform.sdk.form.FormType;

public abstract class FormTypeOrdinals {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$sdk$form$FormType;

    // Maps FormType ordinals to switch case labels.
    static {
        int[] ordinals = new int[FormType.values().length];
        ordinals[FormType.CAMPAIGN.ordinal()] = 1;
        $SwitchMap$com$lorrovia$sdk$ubform$sdk$form$FormType = ordinals;
    }
}
