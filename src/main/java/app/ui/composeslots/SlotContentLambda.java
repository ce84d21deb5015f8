/*
 * Restart lambda that keeps an n_2 and a Ti.a_2 and, when invoked with a composer, passes them to
 * one of three calls chosen by kind: 0 goes to a2.a, 1 goes to
 * ComposeUiHelpers.SettingSwitchSection, and anything else goes to UiHelpers.ClickableContent. All
 * three calls take their arguments in the same order: b_2.B(1), the Ti.a_2, the composer, then the
 * n_2.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import com.google.android.gms.internal.measurement.a2;

import app.compose.util.ComposeUiHelpers;

import kotlin.Unit;

import r0.n_2;

import app.security.UiHelpers;

public final class SlotContentLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final n_2 first;
    public final Ti.a_2 second;

    /**
     * Takes the Ti.a_2 before the n_2; the kind is given explicitly.
     */
    public SlotContentLambda(Ti.a_2 function0, n_2 modifier, int i, int kind) {
        this.kind = kind;
        this.second = function0;
        this.first = modifier;
    }

    /**
     * Takes the n_2 first and always sets kind 2, whatever is passed as i, so new
     * SlotContentLambda(m, f, 0) still routes to ClickableContent.
     */
    public SlotContentLambda(n_2 modifier, Ti.a_2 function0, int i) {
        this.kind = 2;
        this.first = modifier;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                n_2 modifier0 = this.first;
                a2.a(b_2.B(1), this.second, composer0, modifier0);
                return Unit.INSTANCE;
            case 1:
                m_2 composer1 = (m_2)composer;
                n_2 modifier1 = this.first;
                ComposeUiHelpers.SettingSwitchSection(b_2.B(1), this.second, composer1, modifier1);
                return Unit.INSTANCE;
            // Kind 2 from the three-argument constructor lands here, as does any other value
            // outside 0 and 1.
            default:
                m_2 composer2 = (m_2)composer;
                UiHelpers.ClickableContent(b_2.B(1), this.second, composer2, this.first);
                return Unit.INSTANCE;
        }
    }
}
