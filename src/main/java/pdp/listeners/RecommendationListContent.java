/*
 * Compose content for a list of recommendations, with two modes chosen by kind. Kind 0 turns the
 * captured list into a group with GroupFactory.from. It then calls cartHelper.renderMaterials with
 * that group and the captured MathUtil and BaseFilterFragment. Any other kind draws a new kind-0
 * instance, built from the same four captures, inside LuxThemeProvider.Provide. Both modes stop
 * early with Q() when the low two flag bits equal 2 and z() is true.
 */
package pdp.listeners;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.ui.theme.LuxThemeProvider;
import cart.support.CartHelper;
import composables.ComposableLambdaFactory;
import functions.Function2;
import factories.GroupFactory;
import java.util.List;
import kotlin.Unit;

public final class RecommendationListContent implements Function2 {
	/**
	 * 0 draws the list directly; any other value draws it inside the theme wrapper.
	 */
	public final int kind;
	public final BaseFilterFragment $onAction;
	public final MathUtil $onSelect;
	/**
	 * Passed to GroupFactory.from on every kind-0 pass, so the group is rebuilt from this list
	 * each time.
	 */
	public final List $recs;
	public final CartHelper $this_renderContent;

	public RecommendationListContent(CartHelper cartHelper, List list, MathUtil mathUtil, BaseFilterFragment baseFilterFragment, int i10) {
		this.kind = i10;
		this.$this_renderContent = cartHelper;
		this.$recs = list;
		this.$onSelect = mathUtil;
		this.$onAction = baseFilterFragment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		CartHelper cartHelper = this.$this_renderContent;
		List list = this.$recs;
		MathUtil mathUtil = this.$onSelect;
		BaseFilterFragment baseFilterFragment = this.$onAction;
		switch (this.kind) {
			case 0:
				m_2 composer = (m_2) obj;
				// Skip the group when the inputs are unchanged and the composer allows skipping
				if ((((Number) obj2).intValue() & 3) == 2) {
					r_2 composerImpl = (r_2) composer;
					if (composerImpl.z()) {
						composerImpl.Q();
						return unit;
					}
				}
				// The list is converted on every pass that is not skipped, and the 3072 flags are
				// passed as they are.
				cartHelper.renderMaterials(GroupFactory.from(list), mathUtil, baseFilterFragment, composer, 3072);
				return unit;
			default:
				m_2 composer2 = (m_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					r_2 composerImpl2 = (r_2) composer2;
					if (composerImpl2.z()) {
						composerImpl2.Q();
						return unit;
					}
				}
				// The new instance copies all four captured values, so the inner content matches
				// this wrapper. It is remembered under a fixed key and 48 goes to Provide.
				LuxThemeProvider.Provide(false, ComposableLambdaFactory.remember(1017826968, new RecommendationListContent(cartHelper, list, mathUtil, baseFilterFragment, 0), composer2), composer2, 48);
				return unit;
		}
	}
}
