/*
 * Creates two c_2 objects when the class loads, one wrapping ButtonLabelContent and one wrapping
 * BagReminderContent, and keeps only the first in reminderLambda.
 */
package app.ui.layout;

import o0.c_2;

public abstract class BagReminderStyles {
    public static final c_2 reminderLambda;

    static {
        reminderLambda = new c_2(false, 1070252095, ButtonLabelContent.instance);
        new c_2(false, -829182098, BagReminderContent.instance);
    }
}
