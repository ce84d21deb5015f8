/*
 * Compose content for the recommendation section of PdpFragment, with two modes chosen by kind.
 * Kind 0 takes the fragment's PdpRecommendationViewModel and builds or reuses two callbacks, a
 * PdpFragmentActions and a PdpArticleClickListener. It then hands all three to
 * PdpCarouselsKt.RecommendationSection. Any other kind draws a new kind-0 instance inside
 * LuxThemeProvider.Provide. Both modes skip with Q() when the low two flag bits equal 2 and z() is
 * true.
 */
package pdp.listeners;

import androidx.compose.runtime.S_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.ui.theme.LuxThemeProvider;
import composables.ComposableLambdaFactory;
import de.fenrorel.lounge.pdp.ui.PdpFragment;
import de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;

public final class PdpRecommendationContent implements Function2 {

	/**
	 * 0 draws the section itself; any other value draws the themed wrapper around a kind-0
	 * instance.
	 */
	public final int kind;
	public final PdpFragment this$0;

	public PdpRecommendationContent(PdpFragment pdpFragment, int i10) {
		this.kind = i10;
		this.this$0 = pdpFragment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		PdpFragment this$0 = this.this$0;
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
				FragmentCompanion companion = PdpFragment.Companion;
				// getValue is called on every pass through kind 0, so the section always receives
				// the fragment's current view model.
				PdpRecommendationViewModel pdpRecommendationViewModel = (PdpRecommendationViewModel) this$0.recommendationViewModel.getValue();
				r_2 composerImpl2 = (r_2) composer;
				composerImpl2.V(5004770);
				// Only the fragment is checked, because both callbacks capture nothing else. A new
				// instance is made when h reports a change or K() returns the l_2.a marker.
				boolean changed = composerImpl2.h(this$0);
				Object cached = composerImpl2.K();
				S_2 empty = l_2.a;
				if (changed || cached == empty) {
					// The last constructor argument, 3 here and 1 below, is a fixed value passed
					// to each callback class.
					cached = new PdpFragmentActions(this$0, 3);
					composerImpl2.f0(cached);
				}
				Function1 function1 = (Function1) cached;
				composerImpl2.p(false);
				composerImpl2.V(5004770);
				boolean changed2 = composerImpl2.h(this$0);
				Object cached2 = composerImpl2.K();
				if (changed2 || cached2 == empty) {
					cached2 = new PdpArticleClickListener(this$0, 1);
					composerImpl2.f0(cached2);
				}
				Function2 function2 = (Function2) cached2;
				composerImpl2.p(false);
				// The view model and both callbacks are passed with flags 0.
				PdpCarouselsKt.RecommendationSection(pdpRecommendationViewModel, function1, function2, composerImpl2, 0);
				return unit;
			default:
				m_2 composer2 = (m_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2) {
					r_2 composerImpl3 = (r_2) composer2;
					if (composerImpl3.z()) {
						composerImpl3.Q();
						return unit;
					}
				}
				// A fresh kind-0 instance is wrapped by ComposableLambdaFactory.remember with a
				// fixed key, and 48 is passed to Provide as it is.
				LuxThemeProvider.Provide(false, ComposableLambdaFactory.remember(-1696770852, new PdpRecommendationContent(this$0, 0), composer2), composer2, 48);
				return unit;
		}
	}
}
