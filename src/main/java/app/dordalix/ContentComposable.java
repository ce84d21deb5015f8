/*
 * Wraps a bottom-sheet render in a two-argument function over a composer and a changed-flags
 * number, tied to one SheetState. invoke casts its first argument to m_2 and its second to Number.
 * When the low two bits of that number equal 2 and z() on the composer, cast to r_2, returns true,
 * it calls Q() and renders nothing. Otherwise it passes the stored sheet state to
 * ComposeHelpers.renderBottomSheet with a null second argument and flags 0. Each call returns
 * Unit.
 */
package app.dordalix;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.security.ComposeHelpers;

import functions.Function2;

import kotlin.Unit;

import androidx.compose.material3.SheetState;

public final class ContentComposable implements Function2 {
    /**
     * Selects the case in invoke; every case, including any value other than 0 and 1, runs the
     * same steps.
     */
    public final int kind;
    public final SheetState sheetState;

    public ContentComposable(SheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                // The && short-circuits, so the r_2 cast and z() run only when the masked bits
                // equal 2; for example flags 6 give 6 & 3 = 2 and reach z(), while flags 5 give 1
                // and render directly.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    ComposeHelpers.renderBottomSheet(this.sheetState, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    ComposeHelpers.renderBottomSheet(this.sheetState, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    ComposeHelpers.renderBottomSheet(this.sheetState, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
