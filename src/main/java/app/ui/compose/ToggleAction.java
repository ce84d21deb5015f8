/*
 * Sends the opposite of its captured checked flag to the captured callback when invoked.
 */
package app.ui.compose;

import functions.Callback0;
import functions.Callback1;
import kotlin.v_2;

public final class ToggleAction implements Callback0 {
    public final int kind;
    public final Callback1 callback;
    public final boolean checked;

    public ToggleAction(Callback1 callback, boolean checked, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                Callback1 function = callback;
                // The value sent is !checked, so true sends false and false sends true, and every
                // kind takes this path.
                boolean toggled = false;
                if(!checked) {
                    toggled = true;
                }
                Boolean newState = Boolean.valueOf(toggled);
                function.invoke(newState);
                return v_2.a;
        }
    }
}
