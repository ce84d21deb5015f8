// Stand-in for an obfuscated Compose material class: the same text composable as V1_2.a under
// the names the project's screens call it by (text, label, Text, Button); each records a "Text"
// node in the composer stand-in r_2, which composition.StandInContent shows as the served Text.
package compose.sheet.internal;

import androidx.compose.runtime.m_2;

public final class Button2 {
    private Button2() {
    }

    public static void text(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        V1_2.a(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void label(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        V1_2.a(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void Text(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        V1_2.a(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void Button(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        V1_2.a(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /** Text of an annotated string (V1_2.b) under the name the campaign tile's discount label calls it by. */
    public static void annotatedLabel(Object text, Object modifier, long color, long fontSize, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object inlineContent, Object onTextLayout, Object style, m_2 composer, int changed, int defaults) {
        V1_2.b(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines,
                minLines, inlineContent, onTextLayout, style, composer, changed, defaults);
    }
}
