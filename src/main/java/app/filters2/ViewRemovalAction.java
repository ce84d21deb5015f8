/*
 * A no-argument callback whose four Object fields mean different things depending on type. Type 0
 * removes a view from a binding's LinearLayout and asks a CategoriesFilterFragment to move
 * accessibility focus, using the list's size. Any other type treats container and fragment as a
 * new minimum and maximum for a RangeSliderState, and list as the slider scope for its update job.
 */
package app.filters2;

import android.view.View;
import android.widget.LinearLayout;

import app.webview.binding.ScreenBinding;
import functions.Lambda0;
import java.util.ArrayList;
import kotlin.Unit;
import slider.RangeSliderState;
import slider.RangeUpdateAction;
import slider.SliderScope;
import slider.StateHolder;

public final class ViewRemovalAction implements Lambda0 {
    public final int type;
    public final Object container;
    public final Object state;
    public final Object fragment;
    public final Object list;

    public ViewRemovalAction(Object container, Object state, Object fragment, Object list, int type) {
        this.type = type;
        this.container = container;
        this.state = state;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object list = this.list;
        Object fragment = this.fragment;
        Object container = this.container;
        Object state = this.state;
        switch (this.type) {
            case 0:
                FilterArgsBuilder filterArgsBuilder = CategoriesFilterFragment.Companion;
                ((LinearLayout) ((ScreenBinding) container).container).removeView((View) state);
                ((CategoriesFilterFragment) fragment).requestAccessibilityFocus(((ArrayList) list).size());
                break;
            default:
                RangeSliderState rangeSliderState = (RangeSliderState) state;
                // The update runs only if either bound differs. The boxed types' equals also
                // requires the same type, so Integer 5 against a stored Long 5 counts as a change.
                // For stored bounds 0 and 100, passing 0 and 100 does nothing.
                if (!((Number) container).equals(rangeSliderState.min) || !((Number) fragment).equals(rangeSliderState.max)) {
                    rangeSliderState.min = (Number) container;
                    rangeSliderState.max = (Number) fragment;
                    rangeSliderState.updateJob = new RangeUpdateAction((SliderScope) list, rangeSliderState.key, rangeSliderState.min, rangeSliderState.max, null);
                    StateHolder stateHolder = rangeSliderState.stateHolder;
                    stateHolder.mutableState.setValue(Boolean.TRUE);
                    rangeSliderState.isDirty = false;
                    rangeSliderState.isUpdatePending = true;
                    break;
                }
                break;
        }
        return unit;
    }
}
