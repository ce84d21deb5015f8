/*
 * Holds one focus flag in a static field that all instances share, so a write through any instance
 * changes what every reader sees.
 */
package app.layout.node;

import app.focus.CanFocusState;

import tortemex.com.google.protobuf.N2_2;

public final class CanFocusHolder implements CanFocusState {
    public static Boolean canFocusValue;

    public static final CanFocusHolder INSTANCE = new CanFocusHolder();

    @Override
    public final boolean getCanFocus() {
        Boolean bool = canFocusValue;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Null means setCanFocus has not been called yet, so the read fails instead of assuming a
        // default.
        throw N2_2.u("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean canFocus) {
        canFocusValue = Boolean.valueOf(canFocus);
    }
}
