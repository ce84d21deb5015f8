/*
 * Composable body that draws one string resource as text. It uses the theme's extra-small
 * typography with strong weight and the muted text color. It holds no state and is shared through
 * INSTANCE, which ComposableLambdaCache wraps. When the low two bits of the flags equal 2 and the
 * check on z() passes, it only calls Q() and draws nothing; otherwise it reads the typography and
 * colors from the theme locals and passes them to Button2.Button.
 */
package app.compose.util2;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.functions.TextStyleOverride;
import app.ui.compose.SpacingTokens;
import app.ui.theme.AppThemeState;
import app.ui.theme.LuxTheme;
import app.ui.theme.LuxTypography;
import app.security.UiHelpers;
import fonts.FontWeights;
import functions.Function2;
import kotlin.Unit;
import modifiers.ModifierFill;
import compose.sheet.internal.Button2;

public final class TextComposableLambda implements Function2 {
	public static final TextComposableLambda INSTANCE = new TextComposableLambda();

	@Override
	public final Object invoke(Object composer, Object flags) {
		m_2 composerRef = (m_2) composer;
		r_2 composerImpl;
		// Skip the group when the inputs are unchanged and the composer allows skipping
		if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (r_2) composerRef).z()) {
			composerImpl.Q();
		} else {
			// The text comes from UiHelpers.getStringRes with a fixed resource id, so it follows
			// the app's current resources.
			String text = UiHelpers.getStringRes(composerRef, 2131952371);
			V0_2 typographyLocal = LuxTheme.LocalLuxTypography;
			r_2 impl = (r_2) composerRef;
			// Both the typography and, below, the colors come from LuxTheme locals through j(), so
			// the style follows the theme that is provided around this content.
			LuxTypography typography = (LuxTypography) impl.j(typographyLocal);
			impl.V(1462768458);
			// Starts from textExtraSmall and replaces only the font weight with
			// FontWeights.strong. The other override arguments are zero or null, and the final
			// mask is passed as it is.
			TextStyleOverride messageStyle = TextStyleOverride.create(typography.textExtraSmall, 0L, 0L, FontWeights.strong, null, 0L, null, 0L, null, 16777211);
			impl.p(false);
			long color = ((AppThemeState) impl.j(LuxTheme.LocalLuxColors)).textMuted;
			// The modifier is built by d_2.x from ModifierFill.INSTANCE, SpacingTokens.regular and
			// Dimens.verticalSpacing. Every remaining argument is zero, null or false, apart from
			// the style built above and the trailing mask.
			Button2.Button(text, androidx.compose.foundation.layout.d_2.x(ModifierFill.INSTANCE, SpacingTokens.regular, Dimens.verticalSpacing), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, impl, 0, 0, 65528);
		}
		return Unit.INSTANCE;
	}
}
