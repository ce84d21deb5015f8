/*
 * Animatable property whose kind, fixed at construction, selects the target and value: kinds 0 and
 * 1 set one corner of a ViewBounds from a PointF, 2 to 4 move View edges from a PointF, 5 is
 * transition alpha, 6 the clip Rect, and any other kind a SwitchCompat thumb position. get and set
 * switch on the same kind and cast the target to that kind's type, so pairing a kind with another
 * target type throws ClassCastException.
 */
package app.transition;

import androidx.core.view.ViewCompat;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.WeakHashMap;

public final class TransitionProperty extends Property {
    public final int kind;

    public TransitionProperty(Class cls, String str, int i) {
        super(cls, str);
        this.kind = i;
    }

    @Override
    public final Object get(Object obj) {
        // Kinds 0 to 4 return null; only 5, 6 and the default read a current value.
        switch (this.kind) {
            case 0: {
                ViewBounds viewBounds = (ViewBounds) obj;
                return null;
            }
            case 1: {
                ViewBounds viewBounds = (ViewBounds) obj;
                return null;
            }
            case 2: {
                View view = (View) obj;
                return null;
            }
            case 3: {
                View view = (View) obj;
                return null;
            }
            case 4: {
                View view = (View) obj;
                return null;
            }
            case 5:
                View view = (View) obj;
                return Float.valueOf(ViewUtils.impl.getTransitionAlpha(view));
            case 6:
                View view2 = (View) obj;
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                return view2.getClipBounds();
            default:
                return Float.valueOf(((SwitchCompat) obj).z);
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            // Stores the rounded top-left and counts the call; edges are applied only when both
            // corner counts match. E.g. a top-left set alone gives counts 1 and 0 and waits; the
            // next bottom-right set makes them 1 and 1, applies all four edges and resets both to
            // 0.
            case 0:
                ViewBounds viewBounds = (ViewBounds) obj;
                PointF pointF = (PointF) obj2;
                viewBounds.getClass();
                viewBounds.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                viewBounds.top = round;
                int i = viewBounds.topLeftCalls + 1;
                viewBounds.topLeftCalls = i;
                if (viewBounds.bottomRightCalls == i) {
                    ViewUtils.setLeftTopRightBottom(viewBounds.view, viewBounds.left, round, viewBounds.right, viewBounds.bottom);
                    viewBounds.topLeftCalls = 0;
                    viewBounds.bottomRightCalls = 0;
                    return;
                }
                return;
            // Mirror of kind 0 for the bottom-right corner, using the left and top last stored by
            // kind 0.
            case 1:
                ViewBounds viewBounds2 = (ViewBounds) obj;
                PointF pointF2 = (PointF) obj2;
                viewBounds2.getClass();
                viewBounds2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                viewBounds2.bottom = round2;
                int i5 = viewBounds2.bottomRightCalls + 1;
                viewBounds2.bottomRightCalls = i5;
                if (viewBounds2.topLeftCalls == i5) {
                    ViewUtils.setLeftTopRightBottom(viewBounds2.view, viewBounds2.left, viewBounds2.top, viewBounds2.right, round2);
                    viewBounds2.topLeftCalls = 0;
                    viewBounds2.bottomRightCalls = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Moves only the right and bottom edges, keeping left and top.
                ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves only left and top, keeping right and bottom, so the size changes.
                ViewUtils.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                // Translates without resizing: a point (10.6, 20.2) rounds to left 11 and top 20,
                // and right and bottom add the current width and height.
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                ViewUtils.setLeftTopRightBottom(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                return;
            case 5:
                View view4 = (View) obj;
                float floatValue = ((Float) obj2).floatValue();
                ViewUtils.impl.setTransitionAlpha(view4, floatValue);
                return;
            case 6:
                View view5 = (View) obj;
                Rect rect = (Rect) obj2;
                WeakHashMap weakHashMap = ViewCompat.tagMap;
                view5.setClipBounds(rect);
                return;
            default:
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
                return;
        }
    }
}
