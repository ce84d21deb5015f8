/*
 * Builds four shared text styles once, when the class loads. Each ReminderButtonTextStyle call
 * sets only a few values explicitly, such as weight, size, shift or line decoration. The other
 * arguments are left at 0 or null, and each call ends with its own trailing int.
 */
package article.ui;

import app.functions.ReminderButtonTextStyle;
import app.ui.util.ComposeUtils;

import font.FontWeights;

import style.TextLines;
import style.TextShift;

public abstract class ArticleTextStyles {

    public static final ReminderButtonTextStyle badgeStyle;
    public static final ReminderButtonTextStyle discountStyle;
    public static final ReminderButtonTextStyle priceStyle;
    public static final ReminderButtonTextStyle titleStyle;

    static {
        // The price size is 0.5 packed by ComposeUtils.packFloatBits together with the same long
        // constant that the discount size uses.
        long halfSize = ComposeUtils.packFloatBits((float) 0.5, 8589934592L);
        FontWeights weight = FontWeights.STRONG;
        ReminderButtonTextStyle style = new ReminderButtonTextStyle(0L, halfSize, weight, null, null, null, null, 0L,
                new TextShift(0.5F), null, null, 0L, null, null, 65273);
        // priceStyle combines the strong weight, the packed 0.5 size and a 0.5 text shift.
        priceStyle = style;
        // titleStyle sets only the strong weight; its size and shift stay at 0 or null.
        titleStyle = new ReminderButtonTextStyle(0L, 0L, weight, null, null, null, null, 0L, null, null, null, 0L,
                null, null, 65531);
        long largerSize = ComposeUtils.packFloatBits((float) 0.7, 8589934592L);
        // discountStyle uses the packed 0.7 size and the same 0.5 shift, but no weight.
        discountStyle = new ReminderButtonTextStyle(0L, largerSize, null, null, null, null, null, 0L,
                new TextShift(0.5F), null, null, 0L, null, null, 65277);
        // badgeStyle sets neither weight nor size, only line-through decoration.
        badgeStyle = new ReminderButtonTextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                TextLines.LINE_THROUGH, null, 61439);
    }
}
