/*
 * Builds order texts that carry a sponsored badge when the order feature config enables the PCO
 * footer. Without that flag, labels come back unchanged and no badge is built.
 */
package nordero

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.config.OrderConfig
import app.featureconfig.FeatureConfigService
import app.resources2.ResourceText
import android.text.style.SuperscriptSpan

class OrderLabelFormatter(
  val featureService: FeatureConfigService,
  val resourceProvider: ResourceText,
) {
  /**
   * The badge string is resolved on first use and reused afterwards.
   */
  val badgeText: String by lazy { resourceProvider.getString(R.string.pco_order_history_sponsored) }
  fun formatLabel(label: String): SpannedString =
    buildSpannedString {
      append(label)
      // The feature config is loaded again on every call, so toggling the flag affects the next
      // label.
      if (featureService.loadFeatureConfig(OrderConfig).isPCOFooterEnabled) {
        append(" ")
        append(badgeText)
        // Only the final character, which is the badge's last character, is superscripted.
        setSpan(SuperscriptSpan(), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

  fun buildBadge(): SpannedString? {
    if (!featureService.loadFeatureConfig(OrderConfig).isPCOFooterEnabled) return null
    return buildSpannedString {
      append(badgeText)
      append(" ")
      append(resourceProvider.getString(R.string.pco_order_history_sponsored_menu_title))
      // Here the superscript covers only the badge's first character, placed before the menu
      // title.
      setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
