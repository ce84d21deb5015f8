/*
 * Captures three objects, a boolean and a changed value for one of four composables, and calls
 * that composable again when invoked with a Composer and an Integer. The fields are loosely typed,
 * and each mode casts them differently. Mode 0 feeds MessageComponents.ExpandableRow, mode 1
 * ComposeUtils.composeTrackingDetails and mode 2 AppHelpers.LabelText. Any other mode feeds
 * AppUtils.MaterialGroup. Every branch sets bit 1 of changed before b_2.B.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.bottombar.ScreenActionFunction;
import app.log.AppHelpers;
import app.order.overview.OrderTrackingDetailsUiModel;
import app.ui.util.ComposeUtils;
import app.util2.AppUtils;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;

// Restarts one of several composables with its captured arguments.
public final class DeferredContentLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    /**
     * A String for modes 0 and 2 and for the default branch; an OrderTrackingDetailsUiModel for
     * mode 1.
     */
    public final Object first;
    /**
     * A Ti.a_2 in modes 0 and 1, a ScreenActionFunction in mode 2, and an ImmutableList in the
     * default branch.
     */
    public final Object second;
    public final boolean flag;
    /**
     * An r0.q_2 modifier in modes 0 to 2, and a Ti.c_2 in the default branch.
     */
    public final Object third;
    public final int changed;

    /**
     * The caller must pass objects whose types match the casts in the branch that mode selects.
     * Otherwise invoke() throws ClassCastException on the first mismatched non-null field.
     */
    public DeferredContentLambda(Object first, Object second, boolean flag, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                String text = (String) this.first;
                Ti.a_2 onClick = (Ti.a_2) this.second;
                boolean enabled = this.flag;
                r0.q_2 modifier = (r0.q_2) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch the Integer is unboxed with intValue() instead of getClass(); a
                // null still throws NullPointerException, and the value is discarded. changed | 1
                // then sets the lowest bit, so 8 becomes 9.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                MessageComponents.ExpandableRow(text, onClick, enabled, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                OrderTrackingDetailsUiModel orderTrackingDetailsUiModel = (OrderTrackingDetailsUiModel) this.first;
                Ti.a_2 onClick = (Ti.a_2) this.second;
                boolean enabled = this.flag;
                r0.q_2 modifier = (r0.q_2) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                ComposeUtils.composeTrackingDetails(orderTrackingDetailsUiModel, onClick, enabled, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                // Mode 2 passes the fields in LabelText's order: modifier, flag, action, then
                // text.
                r0.q_2 modifier = (r0.q_2) this.third;
                boolean enabled = this.flag;
                ScreenActionFunction screenActionFunction = (ScreenActionFunction) this.second;
                String text = (String) this.first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.LabelText(modifier, enabled, screenActionFunction, text, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.first;
                ImmutableList articleGroupCollection = (ImmutableList) this.second;
                boolean enabled = this.flag;
                // Any mode above 2, or a negative one, lands here and needs second to be an
                // ImmutableList and third a Ti.c_2.
                Ti.c_2 onSelect = (Ti.c_2) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppUtils.MaterialGroup(text, articleGroupCollection, enabled, onSelect, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode 2, storing modifier in third and text in first so that they match the casts in
     * that branch.
     */
    public DeferredContentLambda(r0.q_2 modifier, boolean enabled, ScreenActionFunction action, String text, int changed) {
        this.mode = 2;
        this.third = modifier;
        this.flag = enabled;
        this.second = action;
        this.first = text;
        this.changed = changed;
    }
}
