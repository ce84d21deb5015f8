/*
 * Holds one shared float constant, minTouchTarget, fixed at 48 when the class loads.
 */
package app.ui.compose;

public abstract class SizeDefaults {
    public static final float minTouchTarget;

    static {
        minTouchTarget = 48;
    }
}
