// Stand-in for an obfuscated Compose material class: the text composables that the project's
// screens call. Each records a "Text" node with its text, modifier and style in the composer
// stand-in r_2 (androidx.compose.runtime), which composition.StandInContent shows as the served
// Text. a is the served material3 LocalTextStyle.
package compose.sheet.internal;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.material3.TextKt;

public final class V1_2 {
    /** The text style that text composables read where none is given. */
    public static final ProvidableCompositionLocal a = TextKt.getLocalTextStyle();

    private V1_2() {
    }

    /** Records a text node. */
    public static r_2.Node text(m_2 composer, Object text, Object modifier, long color, Object style, int maxLines) {
        r_2.Node node = ((r_2) composer).emit("Text");
        node.props.put("text", text == null ? null : text.toString());
        node.props.put("modifier", modifier);
        node.props.put("color", color);
        node.props.put("style", style);
        node.props.put("maxLines", maxLines);
        return node;
    }

    /**
     * Text: text, modifier, color, font size, font style, letter spacing, decoration, alignment,
     * line height, overflow, soft wrap, max lines, min lines, style, then the composer and its
     * changed and defaults flags.
     */
    public static void a(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        text(composer, text, modifier, color, style, (defaults & 0x800) != 0 ? Integer.MAX_VALUE : maxLines);
    }

    /** The same Text under the name that other screens call it by. */
    public static void text(Object text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        a(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, align, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Text of an annotated string: text, modifier, color, font size, letter spacing, alignment,
     * line height, overflow, soft wrap, max lines, min lines, inline content, layout callback,
     * style, then the composer and its flags.
     */
    public static void b(Object text, Object modifier, long color, long fontSize, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object inlineContent, Object onTextLayout, Object style, m_2 composer, int changed,
            int defaults) {
        text(composer, text, modifier, color, style, (defaults & 0x200) != 0 ? Integer.MAX_VALUE : maxLines);
    }

    public static void b(Object text, Object modifier, long color, long fontSize, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object inlineContent, Object onTextLayout, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        b(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines,
                minLines, inlineContent, onTextLayout, style, composer, changed, defaults);
    }

    /** The annotated-string Text (b) under the name that other screens call it by. */
    public static void annotatedText(Object text, Object modifier, long color, long fontSize, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object inlineContent, Object onTextLayout, Object style, m_2 composer, int changed,
            int defaults) {
        b(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines,
                minLines, inlineContent, onTextLayout, style, composer, changed, defaults);
    }
}
