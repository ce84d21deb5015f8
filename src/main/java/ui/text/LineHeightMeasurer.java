/*
 * Works out how tall a text field must be to show a given number of lines for one text style,
 * layout direction, density and font resolver. On first use it lays out a one-line and a two-line
 * sample paragraph and keeps the first height and the difference between the two. After that it
 * derives heights by arithmetic alone. constrainHeight writes the result into the min height of
 * the incoming constraints and keeps both widths and the max height.
 */
package ui.text;

import app.fonts.FontResolver;
import app.functions.TextLayouts;
import app.functions.TextStyleOverride;
import app.units.ConstraintsFactory;
import app.units.ConstraintsInfo;
import app.units.ScreenDensity;

import androidx.compose.ui.unit.LayoutDirection;

public final class LineHeightMeasurer {
    public static LineHeightMeasurer instance;

    public final LayoutDirection layoutDirection;

    public final TextStyleOverride style;

    public final ScreenDensity density;
    public final FontResolver fontFamilyResolver;

    /**
     * Resolved once in the constructor against layoutDirection and used for both sample layouts.
     */
    public final TextStyleOverride resolvedStyle;

    // Height added by each line after the first.
    public float lineHeight;
    /**
     * Height of the laid-out one-line sample, which stays NaN until constrainHeight first measures
     * it.
     */
    public float firstLineHeight;

    public LineHeightMeasurer(LayoutDirection layoutDirection, TextStyleOverride textStyleOverride, ScreenDensity density, FontResolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.style = textStyleOverride;
        this.density = density;
        this.fontFamilyResolver = fontResolver;
        this.resolvedStyle = TextLayouts.resolveStyle(textStyleOverride, layoutDirection);
        this.lineHeight = Float.NaN;
        this.firstLineHeight = Float.NaN;
    }

    // Returns the constraints with the height set to fit the given number of lines, measured once and cached.
    public final long constrainHeight(int lines, long constraints) {
        float firstLine = this.firstLineHeight;
        float perLine = this.lineHeight;
        // If either value is still NaN, nothing has been measured yet, so both are measured
        // together and stored.
        if (Float.isNaN(firstLine) || Float.isNaN(perLine)) {
            String str = MeasureSamples.ONE_LINE;
            long defaultConstraints = ConstraintsFactory.createDefault(0, 0, 15);
            ScreenDensity density = this.density;
            FontResolver resolver = this.fontFamilyResolver;
            firstLine = TextLayouts.layoutParagraph(str, this.resolvedStyle, defaultConstraints, density, resolver, 1, 96).getHeight();
            // Two-line height minus one-line height gives the height each extra line adds: with 20
            // for one line and 44 for two, lineHeight becomes 24.
            float secondLine = TextLayouts.layoutParagraph(MeasureSamples.TWO_LINES, this.resolvedStyle, ConstraintsFactory.createDefault(0, 0, 15), density, resolver, 2, 96).getHeight() - firstLine;
            this.firstLineHeight = firstLine;
            this.lineHeight = secondLine;
            perLine = secondLine;
        }
        int height = 0;
        if (lines != 1) {
            int maxHeight = ConstraintsInfo.maxHeight(constraints);
            int round = Math.round((((float) (lines - 1)) * perLine) + firstLine);
            if (round >= 0) {
                height = round;
            }
            if (height > maxHeight) {
                height = maxHeight;
            }
        } else {
            height = ConstraintsInfo.minHeight(constraints);
        }
        int maxHeightLimit = ConstraintsInfo.maxHeight(constraints);
        return ConstraintsFactory.create(ConstraintsInfo.minWidth(constraints), ConstraintsInfo.maxWidth(constraints), height, maxHeightLimit);
    }
}
