/*
 * On each invoke, turns the colour fields of one AppThemeState into a new button colour object.
 * Kinds 0, 3, 4, 5, 6, 7 and 8 build a ButtonColors; kinds 1, 2 and 9 and any other value build a
 * TertiaryButtonColors. Colour fields are read from source when invoke runs, and nothing is cached
 * between calls.
 */
package app.ui.theme;

import app.ui.compose.TertiaryButtonColors;

import app.ui.compose.ButtonColors;

import graphics.Brushes;

import functions.Function0;

/**
 * Builds one of the button colour sets of a theme, chosen by {@code kind}.
 */
public final class RippleThemeFactory implements Function0 {
    /**
     * Chooses the branch in invoke; every value outside 0 to 9 lands in the default branch.
     */
    public final int kind;
    public final AppThemeState source;

    public RippleThemeFactory(AppThemeState appThemeState, int kind) {
        this.kind = kind;
        this.source = appThemeState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppThemeState appThemeState = this.source;
                // ButtonColors takes eight colours; kinds 0, 3, 4 and 5 pass Brushes.UNSPECIFIED
                // in the third and sixth slots.
                return new ButtonColors(appThemeState.background, appThemeState.accent, Brushes.UNSPECIFIED, appThemeState.surface, appThemeState.greySubtle, Brushes.UNSPECIFIED, appThemeState.accentLight, appThemeState.foreground);
            case 1:
                AppThemeState appThemeState2 = this.source;
                // TertiaryButtonColors takes five colours. Kind 2 draws all five from the alt
                // fields, while kinds 1 and 9 and the default end with highlight.
                return new TertiaryButtonColors(appThemeState2.background, appThemeState2.greyMuted, appThemeState2.greyStrong, appThemeState2.greySubtle, appThemeState2.highlight);
            case 2:
                AppThemeState appThemeState3 = this.source;
                return new TertiaryButtonColors(appThemeState3.altContent, appThemeState3.altPressed, appThemeState3.altDisabled, appThemeState3.altHover, appThemeState3.altFocus);
            case 3:
                AppThemeState appThemeState4 = this.source;
                return new ButtonColors(appThemeState4.background, appThemeState4.foreground, Brushes.UNSPECIFIED, appThemeState4.surface, appThemeState4.greySubtle, Brushes.UNSPECIFIED, appThemeState4.foreground, appThemeState4.highlight);
            case 4:
                AppThemeState appThemeState5 = this.source;
                // Compared with kind 3, this swaps background and foreground in the first two
                // slots and uses greyMedium and greyStrong in slots four and five.
                return new ButtonColors(appThemeState5.foreground, appThemeState5.background, Brushes.UNSPECIFIED, appThemeState5.greyMedium, appThemeState5.greyStrong, Brushes.UNSPECIFIED, appThemeState5.background, appThemeState5.highlight);
            case 5:
                AppThemeState appThemeState6 = this.source;
                return new ButtonColors(appThemeState6.altContent, appThemeState6.altContainer, Brushes.UNSPECIFIED, appThemeState6.surface, appThemeState6.greySubtle, Brushes.UNSPECIFIED, appThemeState6.altBorder, appThemeState6.foreground);
            case 6:
                AppThemeState appThemeState7 = this.source;
                // Kinds 6 to 8 share one shape: one colour in slots one and three, TRANSPARENT in
                // slots two, five and seven, and one grey in slots four and six. For example, kind
                // 7 gives foreground, TRANSPARENT, foreground, greySubtle, TRANSPARENT,
                // greySubtle, TRANSPARENT, highlight.
                return new ButtonColors(appThemeState7.accent, Brushes.TRANSPARENT, appThemeState7.accent, appThemeState7.greySubtle, Brushes.TRANSPARENT, appThemeState7.greySubtle, Brushes.TRANSPARENT, appThemeState7.highlight);
            case 7:
                AppThemeState appThemeState8 = this.source;
                return new ButtonColors(appThemeState8.foreground, Brushes.TRANSPARENT, appThemeState8.foreground, appThemeState8.greySubtle, Brushes.TRANSPARENT, appThemeState8.greySubtle, Brushes.TRANSPARENT, appThemeState8.highlight);
            case 8:
                AppThemeState appThemeState9 = this.source;
                return new ButtonColors(appThemeState9.background, Brushes.TRANSPARENT, appThemeState9.background, appThemeState9.greyStrong, Brushes.TRANSPARENT, appThemeState9.greyStrong, Brushes.TRANSPARENT, appThemeState9.highlight);
            case 9:
                AppThemeState appThemeState10 = this.source;
                return new TertiaryButtonColors(appThemeState10.accent, appThemeState10.accentDark, appThemeState10.greySubtle, appThemeState10.accentLight, appThemeState10.highlight);
            // Reached by kind 10 and above and by any negative kind.
            default:
                AppThemeState appThemeState11 = this.source;
                return new TertiaryButtonColors(appThemeState11.foreground, appThemeState11.greyMuted, appThemeState11.greySubtle, appThemeState11.greyMedium, appThemeState11.highlight);
        }
    }
}
