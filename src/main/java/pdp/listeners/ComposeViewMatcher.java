/*
 * Predicate that returns boxed true only when its argument is a ComposeView. A null argument gives
 * false because instanceof is false for null.
 */
package pdp.listeners;

import androidx.compose.ui.platform.ComposeView;
import functions.Function1;

/**
 * Holds no state, so a single INSTANCE serves every caller.
 */
public final class ComposeViewMatcher implements Function1 {
	public static final ComposeViewMatcher INSTANCE = new ComposeViewMatcher();

	@Override
	public final Object invoke(Object view) {
		return Boolean.valueOf(view instanceof ComposeView);
	}
}
