/*
 * Replays a campaigns section composable for a stored block model, handler, two actions, a
 * callback and a modifier when invoked with a Composer and an Integer. The constructor here fixes
 * classId to 1, and invoke's branch for 1 casts the generic fields back and calls
 * ComposeUiHelpers.CampaignsSection with fixed b_2.B(1) flags. Any other classId throws
 * NoWhenBranchMatchedException.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.compose.util.ComposeUiHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.miravio.MiraVioBlockUiModel;
import app.rx.Modifier;

public final class TabLambda implements Function2 {
    public final int classId;
    /**
     * model holds a TopPicks, MiraVio or SizePicker model, matching classId 0, 1 or 2.
     */
    public final Object model;
    public final Function0 firstAction;
    /**
     * Typed as Function because its arity varies with classId; branch 1 casts it to Function2.
     */
    public final Function handler;
    public final Function0 secondAction;
    public final Function1 callback;
    /**
     * For classId 1 this is the modifier the constructor stores.
     */
    public final Object modifierOrSheetState;

    /**
     * changed is dropped in all three constructors (the other two are in TabLambdaPending.java).
     * invoke uses fixed flags instead.
     */
    public TabLambda(MiraVioBlockUiModel miraVioBlockUiModel, Function2 handler, Function0 firstAction, Function1 callback, Function0 secondAction, Modifier modifier, int changed) {
        this.classId = 1;
        this.model = miraVioBlockUiModel;
        this.handler = handler;
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
        this.modifierOrSheetState = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object model = this.model;
        Object modifierOrSheetState = this.modifierOrSheetState;
        Function handler = this.handler;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        Function1 callback = this.callback;
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (classId) {
            case 1:
                int flags2 = androidx.compose.runtime.b_2.B(1);
                // The composer is cast to m_2 and modifierOrSheetState to app.rx.UiModifier, so
                // the modifier given to the constructor must really be a UiModifier or this throws
                // ClassCastException.
                ComposeUiHelpers.CampaignsSection((MiraVioBlockUiModel) model, (Function2) handler, firstAction, callback, secondAction, (app.rx.UiModifier) modifierOrSheetState, (androidx.compose.runtime.m_2) composer, flags2);
                return Unit.INSTANCE;
            default:
                // The top picks (0) and size picker (2) kinds are in TabLambdaPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
