/*
 * Sends one analytics event for the product page's current recommendation state, chosen by action
 * code; nothing is sent when binder.recoState is null.
 */
package pdp.listeners

import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent

class TrackingAction(
    private val binder: ProductDetailBinder,
    private val action: Int
): () -> Unit {
  override fun invoke() {
    when(action) {
      // Code 0 reports a product-highlight event whose value is the number of highlights, so 3
      // highlights give value 3; any other code reports the details flyout with no value.
      0 -> {
        val item = binder.recoState
        if (item != null) {
          val highlightCount = item.highlights.size
          val tracker = binder.tracker
          val sku = item.configSku
          val event = GaEvent(ScreenNames.PDP, EventElement.PRODUCT_HIGHLIGHT, sku, value = highlightCount)
          tracker.eventTracker.trackEvent(event)
        }
      }
      else -> {
        val item = binder.recoState
        if (item != null) {
          val tracker = binder.tracker
          val sku = item.configSku
          val event = GaEvent(ScreenNames.PDP, EventElement.DETAILS_FLYOUT, sku)
          tracker.eventTracker.trackEvent(event)
        }
      }
    }
  }
}
