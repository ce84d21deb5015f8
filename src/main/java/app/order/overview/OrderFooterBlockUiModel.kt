/*
 * Footer block carrying prebuilt styled text, tagged with OrderBlockType.FOOTER.
 */
package app.order.overview

import android.text.SpannedString
import de.fenrorel.lounge.order.ui.model.OrderBlockType

data class OrderFooterBlockUiModel(val footerText: SpannedString) : OrderBlockUiModel(OrderBlockType.FOOTER)
