/*
 * Restart lambda that keeps a CartHelper, a ScreenActionFunction and a LoyaltyPdpState and, when
 * invoked with a composer, draws one of two screens from them. Kind 0 calls renderScaffold on the
 * CartHelper, and any other kind calls LoyaltyPlusPdpScreen.ScreenContentWithData. Both paths
 * return Unit.INSTANCE.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import app.bottombar.ScreenActionFunction;

import cart.support.CartHelper;

import kotlin.Unit;

import app.loyalty3.LoyaltyPdpState;

import pdp.LoyaltyPlusPdpScreen;

public final class ActionPairLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final CartHelper owner;
    public final ScreenActionFunction first;
    public final LoyaltyPdpState second;

    public ActionPairLambda(CartHelper cartHelper, ScreenActionFunction screenActionFunction, LoyaltyPdpState loyaltyPdpState, int i, int kind) {
        this.kind = kind;
        this.owner = cartHelper;
        this.first = screenActionFunction;
        this.second = loyaltyPdpState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                ScreenActionFunction screenAction = this.first;
                LoyaltyPdpState pdpState = this.second;
                // The helper is the receiver here, so only the action and the state go in as
                // arguments, followed by the cast composer.
                this.owner.renderScaffold(screenAction, pdpState, composer0, b_2.B(1));
                return Unit.INSTANCE;
            default:
                m_2 composer1 = (m_2)composer;
                ScreenActionFunction screenAction2 = this.first;
                LoyaltyPdpState pdpState2 = this.second;
                // Same captured values as kind 0, but the helper becomes the first argument of a
                // static call; any kind other than 0, such as 1 or 7, lands here.
                LoyaltyPlusPdpScreen.ScreenContentWithData(this.owner, screenAction2, pdpState2, composer1, b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
