/*
 * A no-argument function bound to a single state object, with kind selecting what invoke does.
 * Some kinds read the state and return its value, either cast to a type or wrapped in ItemsBinding
 * or ItemsSnapshot. Others write a new value, such as a VideoUiState, true, or the negated
 * Boolean, and then return Unit. Kind 4 releases a MediaPlayer found through the state, clears the
 * state and returns true. Kinds not listed, e.g. 22, fall to default and return the value as an
 * Integer.
 */
package app.coroutines.lambda;

import app.compose4.ItemsSnapshot;
import app.ui.support.PlayerUtils;

import android.media.MediaPlayer;

import androidx.compose.foundation.lazy.layout.L_2;
import androidx.compose.runtime.W_2;

import kotlinx.collections.immutable.ImmutableList;

import checks.Checks;

import de.fenrorel.lounge.video.model.VideoUiState;

import functions.Function0;
import functions.Function1;

import items.ItemsBinding;

import layout.LayoutInfo;

import states.BooleanStates;

import ui.video.VideoPlayerViews;

import values.ValueState;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;

public final class StateValueProvider implements Function0 {
    public final int kind;
    public final W_2 state;

    public StateValueProvider(W_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        List list = null;
        Unit unit = Unit.INSTANCE;
        W_2 state = this.state;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) state.getValue();
                // getClass() throws NullPointerException when the state holds null, so a null
                // fails here instead of being returned.
                bool.getClass();
                return bool;
            case 1:
            case 3:
                // Kinds 1 and 3 share the same reset to INITIAL.
                state.setValue(VideoUiState.INITIAL);
                break;
            case 2:
                state.setValue(VideoUiState.READY);
                break;
            case 4:
                MediaPlayer mediaPlayer = PlayerUtils.extractMediaPlayer(state);
                // Releasing before clearing keeps an unreleased player from being dropped from the
                // state. When no player is found, the state is still cleared.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                state.setValue(null);
                return Boolean.TRUE;
            case 5:
            case 20:
            case 21:
                // Negates the stored Boolean, e.g. true becomes false; unboxing throws if the
                // state holds null.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 6:
                return new ItemsBinding((Function1) state.getValue());
            case 7:
                state.setValue(Boolean.TRUE);
                break;
            case 8:
                // Same negation as kinds 5, 20 and 21, but the current value is read through
                // BooleanStates.read.
                state.setValue(Boolean.valueOf(!BooleanStates.read(state)));
                break;
            case 9:
                return new ItemsSnapshot((Function1) state.getValue());
            case 10:
                // A null state field yields null; otherwise the stored value is returned as a
                // List.
                return state != null ? (List) state.getValue() : list;
            case 11:
                Boolean bool2 = (Boolean) state.getValue();
                // booleanValue() unboxes only to throw on null; the boxed value itself is
                // returned.
                bool2.booleanValue();
                return bool2;
            case 12:
                // Kinds 12 to 14 behave the same: a non-null LayoutInfo is returned, and null goes
                // to Checks.fail. The throw after it keeps the branch from falling through if fail
                // returns.
                LayoutInfo layoutInfo = (LayoutInfo) state.getValue();
                if (layoutInfo != null) {
                    return layoutInfo;
                } else {
                    Checks.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 13:
                LayoutInfo layoutInfo2 = (LayoutInfo) state.getValue();
                if (layoutInfo2 != null) {
                    return layoutInfo2;
                } else {
                    Checks.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 14:
                LayoutInfo layoutInfo3 = (LayoutInfo) state.getValue();
                if (layoutInfo3 != null) {
                    return layoutInfo3;
                } else {
                    Checks.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 15:
                float f = VideoPlayerViews.padding;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 16:
                // The state holds a factory, so each call invokes it anew and casts the result to
                // L_2.
                return (L_2) ((Function0) state.getValue()).invoke();
            case 17:
                return (ValueState) state.getValue();
            case 18:
                // The int size is boxed to an Integer by the return.
                return ((ImmutableList) state.getValue()).size();
            case 19:
                ((Function0) state.getValue()).invoke();
                break;
            default:
                // Any Number is narrowed with intValue, e.g. 3.7 gives 3.
                return Integer.valueOf(((Number) state.getValue()).intValue());
        }
        return unit;
    }
}
