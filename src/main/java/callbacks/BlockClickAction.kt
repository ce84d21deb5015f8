package callbacks

import app.notification.LoyaltyCampaignClickedEvent
import app.notification.OpenCampaignClickedEvent
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel

// id 0 and 1 report campaign clicks to a listener (id 2, the recent articles intro overlay, is parked in
// BlockClickActionPending.kt).
class BlockClickAction private constructor(
  private val id: Int,
  private val target: Any,
  private val position: Int,
  private val owner: Any,
) : () -> Unit {
  /**
   * Keeps the caller's id. Any id other than 0 or 1 throws while the overlay branch is parked.
   */
  constructor(onEventListener: (Any) -> Unit, position: Int, block: BlockUiModel, id: Int) : this(id, onEventListener, position, block)

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (id) {
      0 -> (target as (Any) -> Unit)(LoyaltyCampaignClickedEvent(position, owner as CampaignBlockUiModel))
      1 -> (target as (Any) -> Unit)(OpenCampaignClickedEvent(position, owner as CampaignBlockUiModel))
      // The overlay branch (id 2, the second constructor's) waits in BlockClickActionPending.kt: nothing builds it.
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
