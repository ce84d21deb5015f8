/*
 * An immutable holder that pairs an action code and a pointer index with the MotionEvent they
 * refer to. It keeps a reference to the event, not a copy.
 */
package analytics2;

import android.view.MotionEvent;

public final class TouchEvent {

    public final MotionEvent event;

    public final int pointerIndex;

    public final int action;

    public TouchEvent(int action, int pointerIndex, MotionEvent event) {
        this.event = event;
        this.pointerIndex = pointerIndex;
        this.action = action;
    }
}
