package app.compose3;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.A1_2;

import app.compose.util.ComposeUiHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.campaign.TopPicksBlockUiModel;
import ui.miravio.MiraVioBlockUiModel;
import compose.sheet.internal.SheetState;
import sizepicker.model.SizePickerUiState;
import app.rx.Modifier;

/**
 * One class, three composables. Which one renders, and how the shared fields are cast, depends on
 * classId.
 */
public final class TabLambda implements Function2 {
    public final int classId;
    /**
     * model holds a TopPicks, MiraVio or SizePicker model, matching classId 0, 1 or 2.
     */
    public final Object model;
    public final Function0 firstAction;
    /**
     * handler is a Function2 for classIds 0 and 1, and a Function0 for classId 2.
     */
    public final Function handler;
    public final Function0 secondAction;
    public final Function1 callback;
    /**
     * Holds a Modifier for classIds 0 and 1, and a SheetState for classId 2.
     */
    public final Object modifierOrSheetState;

    /**
     * changed is dropped in all three constructors. invoke uses fixed flags instead.
     */
    public TabLambda(TopPicksBlockUiModel topPicksBlockUiModel, Function0 firstAction, Function2 handler, Function0 secondAction, Function1 callback, Modifier modifier, int changed) {
        this.classId = 0;
        this.model = topPicksBlockUiModel;
        this.firstAction = firstAction;
        this.handler = handler;
        this.secondAction = secondAction;
        this.callback = callback;
        this.modifierOrSheetState = modifier;
    }

    public TabLambda(SizePickerUiState sizePickerUiState, Function1 callback, Function0 firstAction, Function0 secondAction, Function0 handler, SheetState sheetState, int changed) {
        this.classId = 2;
        this.model = sizePickerUiState;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.handler = handler;
        this.modifierOrSheetState = sheetState;
    }

    /**
     * Declared after the SizePicker constructor but gives classId 1, while that one gives 2.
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
        // Building with one constructor and casting for another classId would throw
        // ClassCastException here.
        switch (classId) {
            case 0:
                int flags = androidx.compose.runtime.b_2.B(1);
                TopPicksComponents.TopPicksBlock((TopPicksBlockUiModel) model, firstAction, (Function2) handler, secondAction, callback, (Modifier) modifierOrSheetState, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = androidx.compose.runtime.b_2.B(1);
                ComposeUiHelpers.CampaignsSection((MiraVioBlockUiModel) model, (Function2) handler, firstAction, callback, secondAction, (Modifier) modifierOrSheetState, composer, flags2);
                return Unit.INSTANCE;
            default:
                // The size-picker branch passes 433, and the other two branches pass 1.
                int flags3 = androidx.compose.runtime.b_2.B(433);
                A1_2.h((SizePickerUiState) model, callback, firstAction, secondAction, (Function0) handler, (SheetState) modifierOrSheetState, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
