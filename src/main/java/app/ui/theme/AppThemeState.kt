package app.ui.theme

/**
 * The 42 colours of a theme, in the order RippleThemes passes them. Each is a packed Compose
 * colour (as ColorPaint.fromArgb gives it), kept as a Long field that the Java code reads by name;
 * Kotlin code wraps one as Color(value.toULong()).
 */
class AppThemeState(
    @JvmField val brand: Long,
    @JvmField val premium: Long,
    @JvmField val accent: Long,
    @JvmField val accentLight: Long,
    @JvmField val accentDark: Long,
    @JvmField val error: Long,
    @JvmField val success: Long,
    @JvmField val info: Long,
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val successContent: Long,
    @JvmField val successContainer: Long,
    @JvmField val successBorder: Long,
    @JvmField val infoContent: Long,
    @JvmField val infoContainer: Long,
    @JvmField val infoBorder: Long,
    @JvmField val altContent: Long,
    @JvmField val altContainer: Long,
    @JvmField val altBorder: Long,
    @JvmField val altPressed: Long,
    @JvmField val promoContent: Long,
    @JvmField val promoContainer: Long,
    @JvmField val promoBorder: Long,
    @JvmField val promoStrong: Long,
    @JvmField val foreground: Long,
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val divider: Long,
    @JvmField val greyMedium: Long,
    @JvmField val greySubtle: Long,
    @JvmField val greyMuted: Long,
    @JvmField val greyStrong: Long,
    @JvmField val disabledContainer: Long,
    @JvmField val disabledContent: Long,
    @JvmField val errorContainer: Long,
    @JvmField val successBackground: Long,
    @JvmField val infoBackground: Long,
    @JvmField val altDisabled: Long,
    @JvmField val signal: Long,
    @JvmField val highlight: Long,
    @JvmField val altFocus: Long,
    @JvmField val altHover: Long,
) {
    companion object {
        /** The day colours (white background): RippleThemes.darkRippleTheme. */
        val Light: AppThemeState get() = RippleThemes.darkRippleTheme
    }
}
