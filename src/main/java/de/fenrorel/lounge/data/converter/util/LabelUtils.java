/*
 * Builds an article label by joining up to three trimmed parts with " - " and skipping null or
 * empty parts. The short variant keeps the outlet title only when there is neither a pro tip nor a
 * short description.
 */
package de.fenrorel.lounge.data.converter.util;

import de.fenrorel.lounge.util.StringUtil;

public class LabelUtils {

    public static String getShortArticleLabel(String brandName, String shortDescription,
            String proTip, String outletTitle, boolean isOutlet) {
        // E.g. proTip null, shortDescription "" and outletTitle "Sale" pass "Sale" on as the last
        // part, while any non-empty proTip passes null instead.
        final String articleProperty =
                StringUtil.isNullOrEmpty(proTip) && StringUtil.isNullOrEmpty(shortDescription) ? outletTitle : null;
        return getArticleLabel(brandName, shortDescription, proTip, articleProperty, isOutlet);
    }

    public static String getArticleLabel(String brandName, String shortDescription,
            String proTip, String outletTitle, boolean isOutlet) {

        final StringBuilder builder = new StringBuilder();

        // Outlet labels lead with the brand and others with the short description; the unused one
        // of the two is left out entirely.
        if (isOutlet) {
            appendIfPresent(builder, brandName);
        } else {
            appendIfPresent(builder, shortDescription);
        }

        appendIfPresent(builder, proTip);

        appendIfPresent(builder, outletTitle);

        return builder.toString();
    }

    private static void appendIfPresent(StringBuilder builder, String nullableProperty) {
        // Emptiness is checked before trimming, so a whitespace-only value passes and is appended
        // as an empty string.
        if (nullableProperty != null && !nullableProperty.isEmpty()) {
            appendSeparator(builder);
            builder.append(nullableProperty.trim());
        }
    }

    private static void appendSeparator(StringBuilder stringBuilder) {
        // The separator goes only between parts, never before the first, e.g. "Brand - Tip".
        if (!stringBuilder.toString().isEmpty()) {
            stringBuilder.append(" ").append("-").append(" ");
        }
    }
}
