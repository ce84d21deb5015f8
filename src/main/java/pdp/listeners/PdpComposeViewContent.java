/*
 * Compose content for the manufacturer details sheet, with two modes chosen by kind. Kind 0 reads
 * the manufacturer details, model identifier and gtin from the sheet's property delegates. It then
 * builds or reuses four callbacks from the composer's stored slots and passes everything to
 * AppHelpers.RecallDialog. Any other kind wraps a new kind-0 instance in LuxThemeProvider.Provide
 * through ComposableLambdaFactory.remember, so the dialog draws inside the theme. Both branches
 * return Unit, and both end early with Q() when the low two flag bits equal 2 and z() is true.
 */
package pdp.listeners;

import androidx.compose.runtime.S_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.ComposeView;
import app.sizepicker.SwitchingFunction0;
import app.ui.theme.LuxThemeProvider;
import composables.ComposableLambdaFactory;
import dialogs.AppHelpers;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import app.catalog.uimodel.ManufacturerDetailsUiModel;
import kotlin.reflect.KProperty;

public final class PdpComposeViewContent implements Function2 {
	/**
	 * 0 selects the dialog body; every other value selects the themed wrapper.
	 */
	public final int kind;
	public final ComposeView $composeView;
	public final ManufacturerDetailsBottomSheet this$0;

	public PdpComposeViewContent(ManufacturerDetailsBottomSheet manufacturerDetailsBottomSheet, ComposeView composeView, int i10) {
		this.kind = i10;
		this.this$0 = manufacturerDetailsBottomSheet;
		this.$composeView = composeView;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		ManufacturerDetailsBottomSheet this$0 = this.this$0;
		ComposeView composeView = this.$composeView;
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
				FragmentCompanion companion = ManufacturerDetailsBottomSheet.Companion;
				KProperty[] kPropertyArr = ManufacturerDetailsBottomSheet.properties;
				// The three values are read from the sheet's delegates with the entries at indices
				// 0, 1 and 2 of properties. This order has to match how those delegates were
				// declared.
				ManufacturerDetailsUiModel manufacturerDetailsUiModel = (ManufacturerDetailsUiModel) this$0.manufacturerDetails.getValue(this$0, kPropertyArr[0]);
				String str = (String) this$0.modelIdentifier.getValue(this$0, kPropertyArr[1]);
				String str2 = (String) this$0.gtin.getValue(this$0, kPropertyArr[2]);
				r_2 composerImpl2 = (r_2) composer;
				composerImpl2.V(-1633490746);
				// A new AdapterLookup is built only when h reports a change for the sheet or the
				// view, or when K() returns the l_2.a marker. Otherwise the object already held in
				// the slot is passed on again.
				boolean changed = composerImpl2.h(this$0) | composerImpl2.h(composeView);
				Object cached = composerImpl2.K();
				S_2 empty = l_2.a;
				if (changed || cached == empty) {
					// The three blocks differ only in the last AdapterLookup argument (0, 1 or 2),
					// so each stores and passes its own instance.
					cached = new AdapterLookup(this$0, composeView, 0);
					composerImpl2.f0(cached);
				}
				Function0 function0 = (Function0) cached;
				// Each V opened for a callback is closed with p(false) before the next one starts.
				// Without this, the groups would nest instead of sitting side by side.
				composerImpl2.p(false);
				composerImpl2.V(-1633490746);
				boolean changed2 = composerImpl2.h(this$0) | composerImpl2.h(composeView);
				Object cached2 = composerImpl2.K();
				if (changed2 || cached2 == empty) {
					cached2 = new AdapterLookup(this$0, composeView, 1);
					composerImpl2.f0(cached2);
				}
				Function0 function02 = (Function0) cached2;
				composerImpl2.p(false);
				composerImpl2.V(-1633490746);
				boolean changed3 = composerImpl2.h(this$0) | composerImpl2.h(composeView);
				Object cached3 = composerImpl2.K();
				if (changed3 || cached3 == empty) {
					cached3 = new AdapterLookup(this$0, composeView, 2);
					composerImpl2.f0(cached3);
				}
				Function0 function03 = (Function0) cached3;
				composerImpl2.p(false);
				composerImpl2.V(5004770);
				// Only the sheet is checked here, because SwitchingFunction0 captures just the
				// sheet and not the view.
				boolean changed4 = composerImpl2.h(this$0);
				Object cached4 = composerImpl2.K();
				if (changed4 || cached4 == empty) {
					cached4 = new SwitchingFunction0(15, this$0);
					composerImpl2.f0(cached4);
				}
				Function0 function04 = (Function0) cached4;
				composerImpl2.p(false);
				// All four callbacks are passed in the order they were built, together with the
				// three delegate values. The trailing flags are 0.
				AppHelpers.RecallDialog(manufacturerDetailsUiModel, str, str2, function0, function02, function03, function04, composerImpl2, 0);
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
				// Wraps a fresh kind-0 instance through ComposableLambdaFactory.remember with a
				// fixed key. The 48 is passed to Provide as it is.
				LuxThemeProvider.Provide(false, ComposableLambdaFactory.remember(-1140574054, new PdpComposeViewContent(this$0, composeView, 0), composer2), composer2, 48);
				return unit;
		}
	}
}
