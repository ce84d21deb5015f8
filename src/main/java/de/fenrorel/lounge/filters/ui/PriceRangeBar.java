/*
 * Extends the range bar so that each ACTION_UP touch event also sends the current left and right
 * pin values, boxed as Integers, to rangeCompleteListener when one is set. The superclass handles
 * the event first, and its result is returned unchanged.
 */
package de.fenrorel.lounge.filters.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import aq.p_2;

import o3.i_2;

public final class PriceRangeBar extends i_2 {

    public p_2 rangeCompleteListener;

    public PriceRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean touchEventResult = super.onTouchEvent(ev);

        // Only ACTION_UP reports, so moves and presses along the way send nothing; a null event is
        // ignored.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP) {
            if (rangeCompleteListener != null) {
                rangeCompleteListener.d(
                        Integer.valueOf(getLeftPinValue()),
                        Integer.valueOf(getRightPinValue())
                );
            }
        }
        return touchEventResult;
    }

    public final p_2 getRangeCompleteListener() {
        return rangeCompleteListener;
    }

    public final void setRangeCompleteListener(p_2 listener) {
        rangeCompleteListener = listener;
    }
}
