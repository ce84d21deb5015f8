/*
 * Stores nine arguments and, each time it is invoked with a composer, passes them unchanged to
 * UiHelpers.RenderMiraVioContent. The only exception is the changed flags, which are adjusted
 * first. Because it is a two-argument function that returns Unit, a caller can keep it and call it
 * again later.
 */
package app.compose.util2;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import app.security.UiHelpers;
import ui.miravio.MiraVioUiModel;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;

/**
 * Re-runs RenderMiraVioContent with the arguments captured at construction, so a restart draws
 * the same inputs.
 */
public final class ComposableUpdateScope implements Function2 {
	/**
	 * Flags captured at construction. invoke never passes them on as they are; it always sets bit
	 * 0 first.
	 */
	public final int $$changed;
	public final Function2 $content;
	public final boolean $enabled;
	public final Function1 $formatter;
	public final Function0 $onClick;
	public final Function0 $onDismiss;
	public final MiraVioUiModel $source;
	public final String $title;
	public final Function1 $validator;

	public ComposableUpdateScope(MiraVioUiModel miraVioUiModel, boolean z10, String str, Function0 function0, Function2 function2, Function0 function02, Function1 function1, Function1 function12, int i10) {
		this.$source = miraVioUiModel;
		this.$enabled = z10;
		this.$title = str;
		this.$onClick = function0;
		this.$content = function2;
		this.$onDismiss = function02;
		this.$validator = function1;
		this.$formatter = function12;
		this.$$changed = i10;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// Bit 0 is ORed into the saved flags before they go to b_2.B. For example, a saved 6
		// becomes 7 and a saved 5 stays 5.
		UiHelpers.RenderMiraVioContent(this.$source, this.$enabled, this.$title, this.$onClick, this.$content, this.$onDismiss, this.$validator, this.$formatter, composer, b_2.B(this.$$changed | 1));
		return Unit.INSTANCE;
	}
}
