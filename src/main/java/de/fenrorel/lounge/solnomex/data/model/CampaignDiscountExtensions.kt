/*
 * Builds the user-facing discount texts for a campaign from its special flag and maximum discount,
 * using string resources. A special campaign always uses the special label strings. Otherwise the
 * texts are built from the maximum discount formatted as a percentage. buildDiscountLabels
 * combines the label, highlighted text and accessibility text into one Discount.
 */
package de.fenrorel.lounge.solnomex.data.model

import app.campaign.Discount
import app.campaign.Label
import de.fenrorel.lounge.R
import app.resources2.ResourceText

/**
 * buildDiscountLabels passes this same token both as the separator inside the label and as the
 * Label's second argument.
 */
private const val SEPARATOR = "<separator>"

/**
 * Example: not special, maxDiscount 30, withMaxDiscount false: the result is the sale string, then
 * spaceSeparator, then "30%". With withMaxDiscount true, the formatted sale resource receives
 * "30%" and the separator as arguments.
 */
fun CampaignDiscountResponse.getDiscountLabel(
    resourceProvider: ResourceText,
    withMaxDiscount: Boolean,
    spaceSeparator: String
): String = when {
    isSpecial -> resourceProvider.getString(R.string.campaign_discount_label_special)
    withMaxDiscount -> resourceProvider.getFormattedString(
        R.string.campaign_discount_sale_with_percent,
        formatMaxDiscount(),
        spaceSeparator
    )
    else -> "${resourceProvider.getString(
        R.string.campaign_discount_sale
    )}$spaceSeparator${formatMaxDiscount()}"
}

/**
 * A null maxDiscount gives an empty string, so the non-special labels then carry no number.
 */
fun CampaignDiscountResponse.formatMaxDiscount(): String = maxDiscount?.let { "$it%" } ?: ""

fun CampaignDiscountResponse.buildDiscountLabels(
    resourceProvider: ResourceText,
    withMaxDiscount: Boolean,
): Discount = Discount(
    label = Label(
        getDiscountLabel(resourceProvider, withMaxDiscount, SEPARATOR),
        SEPARATOR
    ),
    highlightedText = when {
        // For special campaigns the highlighted text equals the special label text.
        isSpecial -> resourceProvider.getString(R.string.campaign_discount_label_special)
        else -> formatMaxDiscount()
    },
    accessibilityLabel = when {
        // Screen readers get body strings instead of the separator-based label.
        isSpecial -> resourceProvider.getString(R.string.campaign_discount_label_special_body)
        else -> resourceProvider.getFormattedString(
            R.string.campaign_discount_label_body, formatMaxDiscount()
        )
    },
)
