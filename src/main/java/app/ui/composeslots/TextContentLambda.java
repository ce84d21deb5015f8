/*
 * Restart lambda that keeps a CartHelper and a String and, when invoked with a composer, draws one
 * of two views from them. Kind 0 calls renderScaffold on the helper, and any other kind calls
 * UiUtils.PurchaseDetailsContentSheet with the helper first.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import cart.support.CartHelper;

import kotlin.Unit;

import support.UiUtils;

public final class TextContentLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final CartHelper owner;
    public final String text;

    public TextContentLambda(CartHelper cartHelper, String str, int i, int kind) {
        this.kind = kind;
        this.owner = cartHelper;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                String currentText = this.text;
                // The String argument selects the renderScaffold overload that takes text, not the
                // overloads used with other captured types.
                this.owner.renderScaffold(currentText, composer0, b_2.B(1));
                return Unit.INSTANCE;
            default:
                m_2 composer1 = (m_2)composer;
                // Any kind other than 0 ends here.
                UiUtils.PurchaseDetailsContentSheet(this.owner, this.text, composer1, b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
