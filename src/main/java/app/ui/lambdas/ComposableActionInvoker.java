/*
 * A two-argument composable lambda that captures a key, an action and a ComposeState. It renders
 * ActionButton for kind 0, ActionLink for kind 1 and SearchButton for any other kind. Every branch
 * passes the same three captured values plus the composer and the value of b_2.B(1), so only the
 * target composable differs.
 */
package app.ui.lambdas;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import compose.ComposeState;

import context.ContextUtils;

import flow.Flowables;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import search.ui.SearchButtons;

public final class ComposableActionInvoker implements Function2 {
    public final Function0 action;
    public final int kind;
    public final String key;
    public final ComposeState state;

    /**
     * The fourth int parameter isn't stored; only the fifth sets kind.
     */
    public ComposableActionInvoker(String str, Function0 function0, ComposeState composeState, int i, int i2) {
        this.kind = i2;
        this.key = str;
        this.action = function0;
        this.state = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.kind;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The kind selects which composable this lambda renders.
        switch (i) {
            case 0: {
                int changed = b_2.B(1);
                Function0 function0 = this.action;
                ComposeState composeState = this.state;
                ContextUtils.ActionButton(this.key, function0, composeState, composer, changed);
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                int changed = b_2.B(1);
                Function0 function0 = this.action;
                ComposeState composeState = this.state;
                Flowables.ActionLink(this.key, function0, composeState, composer, changed);
                unit = Unit.INSTANCE;
                break;
            }
            // Any kind other than 0 or 1, including negative values, renders SearchButton.
            default: {
                int changed = b_2.B(1);
                SearchButtons.SearchButton(this.key, this.action, this.state, composer, changed);
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
