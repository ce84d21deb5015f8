package app.reminder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import app.ui.tags.SecondaryTag
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.compose.SpacingTokens
import article.ui.PriceColors

/**
 * An article's price line: the price, the original price struck through when there is one, the
 * sale tags, and under them the lowest-price message when it isn't empty.
 */
@Composable
fun ReminderSummary(price: String, lowestPriceText: String, originalPrice: String?, saleTags: List<String>?, colors: PriceColors) {
    val typography = LocalAppTypography.current
    Column {
        Row(horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)) {
            Text(price, style = typography.body.copy(color = colors.price))
            originalPrice?.let {
                Text(it, style = typography.caption.copy(color = LocalAppColors.current.secondaryText, textDecoration = TextDecoration.LineThrough))
            }
            saleTags?.forEach { SecondaryTag(it, androidx.compose.ui.Modifier) }
        }
        if (lowestPriceText.isNotEmpty()) Text(lowestPriceText, style = typography.caption.copy(color = colors.lowestPrice))
    }
}
