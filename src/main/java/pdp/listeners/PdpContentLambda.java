/*
 * Compose body for a loyalty benefit section, with two ways of drawing chosen by kind. Both use
 * the captured CartHelper and PlusBenefitUiModel. Kind 0 calls cartHelper.renderModel and any
 * other kind calls SingleFactory.renderBenefitSection, each with flags 0. When the low two bits of
 * the flags equal 2 and z() is true, it only calls Q() instead.
 */
package pdp.listeners;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import cart.support.CartHelper;
import factories.SingleFactory;
import functions.Function2;
import kotlin.Unit;
import app.loyalty3.PlusBenefitUiModel;

public final class PdpContentLambda implements Function2 {
	/**
	 * 0 routes to renderModel; any other value routes to renderBenefitSection.
	 */
	public final int kind;
	public final CartHelper $this_renderContent;
	public final PlusBenefitUiModel $uiModel;

	public PdpContentLambda(CartHelper cartHelper, PlusBenefitUiModel plusBenefitUiModel, int i10) {
		this.kind = i10;
		this.$this_renderContent = cartHelper;
		this.$uiModel = plusBenefitUiModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		CartHelper cartHelper = this.$this_renderContent;
		PlusBenefitUiModel plusBenefitUiModel = this.$uiModel;
		switch (this.kind) {
			case 0:
				m_2 composer = (m_2) obj;
				// Skip the group when the inputs are unchanged and the composer allows skipping
				if (!((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).z())) {
					cartHelper.renderModel(plusBenefitUiModel, composer, 0);
				} else {
					((r_2) composer).Q();
				}
				return unit;
			default:
				m_2 composer2 = (m_2) obj;
				if (!((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer2).z())) {
					// Same skip test as kind 0, but it draws through the static SingleFactory
					// helper, with the CartHelper passed as the first argument.
					SingleFactory.renderBenefitSection(cartHelper, plusBenefitUiModel, composer2, 0);
				} else {
					((r_2) composer2).Q();
				}
				return unit;
		}
	}
}
