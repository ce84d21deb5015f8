/*
 * Composable content for the loyalty free-delivery bottom sheet, chosen by variant. Variant 0
 * passes the value of the sheet's lazily held view model and the composer to b_2.c. Any other
 * variant calls AppTheme.wrap with a new variant 0 instance over the same sheet, created through
 * ComposableLambdaFactory, so themed calls always enclose the view-model content.
 */
package app.loyalty.ui2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import composable.ComposableLambdaFactory;

import functions.Function2;

import kotlin.Unit;


import theme.AppTheme;

public final class FreeDeliveryContent implements Function2 {
    public final int variant;
    public final LoyaltyFreeDeliveryBottomSheet sheet;

    public FreeDeliveryContent(LoyaltyFreeDeliveryBottomSheet loyaltyFreeDeliveryBottomSheet, int variant) {
        this.variant = variant;
        this.sheet = loyaltyFreeDeliveryBottomSheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        LoyaltyFreeDeliveryBottomSheet loyaltyFreeDeliveryBottomSheet = this.sheet;
        // 0: the sheet's content; otherwise: the content wrapped in the app theme
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                // When the low two bits of the changed flags equal 2 and composerImpl.z() is true,
                // Q() is called and the method returns without further calls. For example, a
                // changed value of 6 (binary 110) has low bits 2.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                com.google.common.util.concurrent.b_2.c(loyaltyFreeDeliveryBottomSheet.getViewModelLazy().getValue(), composer, 0);
                return unit;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                // The key 537577344 and the flags 48 are passed as they stand. A new variant 0
                // instance is built on each call rather than reused.
                AppTheme.wrap(false, ComposableLambdaFactory.create(537577344, new FreeDeliveryContent(loyaltyFreeDeliveryBottomSheet, 0), composer), composer, 48);
                return unit;
            }
        }
    }
}
