/*
 * Restart lambda that keeps a CartHelper and a PlusBenefitUiModel and, when invoked with a
 * composer, draws the model in one of two ways. Kind 0 calls loyalBenefitsFlow on the helper, and
 * any other kind calls LoyaltyPlusPdpScreen.MembershipContent with the helper passed first.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import cart.support.CartHelper;

import kotlin.Unit;

import app.loyalty3.PlusBenefitUiModel;

import pdp.LoyaltyPlusPdpScreen;

public final class ItemContentLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final CartHelper owner;
    public final PlusBenefitUiModel item;

    public ItemContentLambda(CartHelper cartHelper, PlusBenefitUiModel plusBenefitUiModel, int i, int kind) {
        this.kind = kind;
        this.owner = cartHelper;
        this.item = plusBenefitUiModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                // The helper is the receiver, so only the model and the composer are passed.
                this.owner.loyalBenefitsFlow(this.item, composer0, b_2.B(1));
                return Unit.INSTANCE;
            default:
                m_2 composer1 = (m_2)composer;
                // Any kind other than 0 ends here.
                LoyaltyPlusPdpScreen.MembershipContent(this.owner, this.item, composer1, b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
