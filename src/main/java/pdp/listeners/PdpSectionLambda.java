/*
 * Compose body for the loyalty "turn on" section, with two drawing paths chosen by kind. It
 * captures a CartHelper, a ScreenActionFunction and a LoyaltyPdpState. Kind 0 calls
 * cartHelper.renderTurnOnPlus and any other kind calls SingleFactory.renderTurnOnSection, each
 * with the same section and state and flags 0. When the low two bits of the flags equal 2 and z()
 * is true, only Q() runs.
 */
package pdp.listeners;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import cart.support.CartHelper;
import factories.SingleFactory;
import functions.Function2;
import kotlin.Unit;
import app.loyalty3.LoyaltyPdpState;
import app.bottombar.ScreenActionFunction;

public final class PdpSectionLambda implements Function2 {
	/**
	 * 0 uses the instance method renderTurnOnPlus; every other value uses the static
	 * renderTurnOnSection.
	 */
	public final int kind;
	public final LoyaltyPdpState $callbacks;
	public final ScreenActionFunction $section;
	public final CartHelper $this_renderContent;

	public PdpSectionLambda(CartHelper cartHelper, ScreenActionFunction screenActionFunction, LoyaltyPdpState loyaltyPdpState, int i10) {
		this.kind = i10;
		this.$this_renderContent = cartHelper;
		this.$section = screenActionFunction;
		this.$callbacks = loyaltyPdpState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		CartHelper cartHelper = this.$this_renderContent;
		ScreenActionFunction screenActionFunction = this.$section;
		LoyaltyPdpState loyaltyPdpState = this.$callbacks;
		switch (this.kind) {
			case 0:
				m_2 composer = (m_2) obj;
				// Skip the group when the inputs are unchanged and the composer allows skipping
				if (!((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).z())) {
					cartHelper.renderTurnOnPlus(screenActionFunction, loyaltyPdpState, composer, 0);
				} else {
					((r_2) composer).Q();
				}
				return unit;
			default:
				m_2 composer2 = (m_2) obj;
				if (!((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer2).z())) {
					// The CartHelper is passed as the first argument, together with the same
					// section and callbacks as kind 0.
					SingleFactory.renderTurnOnSection(cartHelper, screenActionFunction, loyaltyPdpState, composer2, 0);
				} else {
					((r_2) composer2).Q();
				}
				return unit;
		}
	}
}
