/*
 * Captures the arguments of one of three clickable composables and calls it again when invoked
 * with a Composer and an Integer. Two constructors fill shared, loosely typed fields. The general
 * one stores interactionSource in item and an o0.c_2 in content for modes 0 and 1. The second
 * stores an OrderTrackingDetailsUiModel in item and a second Ti.a_2 in content, and fixes mode 2.
 * invoke() casts item and content back to the types its branch expects, so mode must match the
 * constructor used.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.order.overview.OrderTrackingDetailsUiModel;
import app.security.UiHelpers;
import buttons.AppHelpers;
import kotlin.Unit;

// Restarts one of several clickable composables with its captured arguments.
public final class ChipLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    /**
     * Holds the interactionSource argument (G.l_2) for modes 0 and 1 and an
     * OrderTrackingDetailsUiModel for mode 2.
     */
    public final Object item;
    public final Ti.a_2 onClick;
    public final r0.q_2 modifier;
    public final boolean enabled;
    /**
     * Typed as kotlin.Function so it can hold either an o0.c_2 (modes 0 and 1) or the
     * onDetailsClick Ti.a_2 (mode 2).
     */
    public final kotlin.Function content;
    public final int changed;
    public final int defaults;

    /**
     * mode should be 0 or 1 with this constructor. Any other value sends invoke() to the branch
     * that casts item to OrderTrackingDetailsUiModel and content to Ti.a_2.
     */
    public ChipLambda(Ti.a_2 onClick, r0.q_2 modifier, boolean enabled, G.l_2 interactionSource, o0.c_2 content, int changed, int defaults, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.item = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed | 1 forces the lowest bit before b_2.B, so 4 becomes 5; defaults is
                // passed untouched.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.ClickableLabel(this.onClick, this.modifier, this.enabled, (G.l_2) this.item, (o0.c_2) this.content, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.SecondaryAction(this.onClick, this.modifier, this.enabled, (G.l_2) this.item, (o0.c_2) this.content, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                // The argument order differs from the other branches: the model comes first, and
                // the Ti.a_2 stored in content comes after enabled.
                UiHelpers.RenderTrackingDetails((OrderTrackingDetailsUiModel) this.item, this.onClick, this.modifier, this.enabled, (Ti.a_2) this.content, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode 2, so invoke() always reaches RenderTrackingDetails for objects built here.
     */
    public ChipLambda(OrderTrackingDetailsUiModel orderTrackingDetailsUiModel, Ti.a_2 onClick, r0.q_2 modifier, boolean enabled, Ti.a_2 onDetailsClick, int changed, int defaults) {
        this.mode = 2;
        this.item = orderTrackingDetailsUiModel;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = onDetailsClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
