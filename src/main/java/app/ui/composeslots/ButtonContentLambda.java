/*
 * Restart lambda that keeps one PlusBenefitUiModel and, when invoked with a composer, draws it
 * with one of two composables. Kind 0 renders it through SharedHelpers.LoyaltyBenefitButton, and
 * any other kind renders it through UiUtils.LoyaltyPlusUpsellBanner.
 */
package app.ui.composeslots;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import app.helpers.SharedHelpers;

import kotlin.Unit;

import app.loyalty3.PlusBenefitUiModel;

import support.UiUtils;

public final class ButtonContentLambda implements Ti.e_2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final PlusBenefitUiModel item;

    public ButtonContentLambda(PlusBenefitUiModel plusBenefitUiModel, int i, int kind) {
        this.kind = kind;
        this.item = plusBenefitUiModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m_2 composer0 = (m_2)composer;
                // The model is the only captured value, so it is passed straight through with the
                // cast composer.
                SharedHelpers.LoyaltyBenefitButton(this.item, composer0, b_2.B(1));
                return Unit.INSTANCE;
            default:
                m_2 composer1 = (m_2)composer;
                // Reached for every kind except 0, for example 1.
                UiUtils.LoyaltyPlusUpsellBanner(this.item, composer1, b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
