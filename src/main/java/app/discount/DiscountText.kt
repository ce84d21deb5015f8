package app.discount

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.campaign.Discount
import app.helpers.SharedHelpers

/** A campaign's discount label as text: its highlighted part bold in the packed colour [highlight], the label's separator replaced by [separator]. */
object DiscountText {
    @JvmStatic
    fun build(discount: Discount, highlight: Long, separator: String): AnnotatedString =
        SharedHelpers.getAnnotatedString(discount, Color(highlight.toULong()), separator)
}
