/*
 * Renders one of two composable blocks from arguments captured at construction. The constructor
 * that is called fixes classId and fills the shared fields, and invoke, called with a composer,
 * casts the fields back and passes them on. Kind 0 renders the top-picks block with a Modifier,
 * and kind 2 passes a size-picker state, its callbacks and a SheetState to A1_2.h.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.A1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.campaign.TopPicksBlockUiModel;
import compose.sheet.internal.SheetState;
import sizepicker.model.SizePickerUiState;
import app.rx.Modifier;

// Kinds of TabLambda that no file builds (ComposeUiHelpers builds kind 1, the campaigns card): moved
// text unchanged out of the build; each returns once a caller builds its kind.
public final class TabLambdaPending implements Function2 {
    /**
     * 0 selects the top-picks branch. Any other value, including the 2 set by the size-picker
     * constructor, takes the default branch.
     */
    public final int classId;
    public final Object model;
    public final Function0 firstAction;
    /**
     * Typed as the common Function supertype because kind 0 stores a two-argument handler and kind
     * 2 a no-argument one. invoke casts it according to classId.
     */
    public final Function handler;
    public final Function0 secondAction;
    public final Function1 callback;
    /**
     * Holds a Modifier for kind 0 and a SheetState for kind 2. This field and classId must come
     * from the same constructor, or the cast in invoke throws.
     */
    public final Object modifierOrSheetState;

    public TabLambdaPending(TopPicksBlockUiModel topPicksBlockUiModel, Function0 firstAction, Function2 handler, Function0 secondAction, Function1 callback, Modifier modifier, int changed) {
        this.classId = 0;
        this.model = topPicksBlockUiModel;
        this.firstAction = firstAction;
        this.handler = handler;
        this.secondAction = secondAction;
        this.callback = callback;
        this.modifierOrSheetState = modifier;
    }

    public TabLambdaPending(SizePickerUiState sizePickerUiState, Function1 callback, Function0 firstAction, Function0 secondAction, Function0 handler, SheetState sheetState, int changed) {
        this.classId = 2;
        this.model = sizePickerUiState;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.handler = handler;
        this.modifierOrSheetState = sheetState;
    }

    /**
     * The first argument must be a Composer. The second is not read, because each branch computes
     * its own changed flags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object model = this.model;
        Object modifierOrSheetState = this.modifierOrSheetState;
        Function handler = this.handler;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        Function1 callback = this.callback;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0:
                int flags = androidx.compose.runtime.b_2.B(1);
                TopPicksComponents.TopPicksBlock((TopPicksBlockUiModel) model, firstAction, (Function2) handler, secondAction, callback, (Modifier) modifierOrSheetState, composer, flags);
                return Unit.INSTANCE;
            default:
                // The size-picker branch passes 433, and the other two branches pass 1.
                int flags3 = androidx.compose.runtime.b_2.B(433);
                A1_2.h((SizePickerUiState) model, callback, firstAction, secondAction, (Function0) handler, (SheetState) modifierOrSheetState, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
