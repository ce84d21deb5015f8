/*
 * Maps each ReminderButtonStyle$ButtonColor ordinal to a switch case number: DARK to 1, BRIGHT to
 * 2, and any other constant to the array default of 0. A NoSuchFieldError for a missing constant
 * is caught, so the other entry is still filled.
 */
package app.compose3;

import de.fenrorel.lounge.solnomex.ui.compose.ReminderButtonStyle$ButtonColor;

public abstract class ReminderButtonColorMap {
    public static final int[] $SwitchMap$de$zalando$lounge$solnomex$ui$compose$ReminderButtonStyle$ButtonColor;

    static {
        int[] is = new int[ReminderButtonStyle$ButtonColor.values().length];
        try {
            is[ReminderButtonStyle$ButtonColor.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReminderButtonStyle$ButtonColor.BRIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$solnomex$ui$compose$ReminderButtonStyle$ButtonColor = is;
    }
}
