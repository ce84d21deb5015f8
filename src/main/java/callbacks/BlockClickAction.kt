/*
 * Acts as a zero-argument click callback that does one of three actions, picked by id. It either
 * sends a campaign click event with its position to a listener, or shows a highlight overlay over
 * the recent-articles grid.
 */
package callbacks

import android.view.View
import de.fenrorel.lounge.databinding.RecentArticlesFragmentBinding as RecentArticlesBinding
import app.notification.LoyaltyCampaignClickedEvent
import app.notification.OpenCampaignClickedEvent
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import app.ui.binding.HighlightOverlayView

// id 0 reports an open campaign's click (ScreenRenderer kind 5), id 1 a plus campaign's (kind 12) to a listener, id 2 shows the recent articles intro overlay.
class BlockClickAction private constructor(
  private val id: Int,
  private val target: Any,
  private val position: Int,
  private val owner: Any,
) : () -> Unit {
  /**
   * The listener becomes target and the block becomes owner. Only ids 0 and 1 fit these fields,
   * since any other id casts them to a binding and a fragment.
   */
  constructor(onEventListener: (Any) -> Unit, position: Int, block: BlockUiModel, id: Int) : this(id, onEventListener, position, block)

  /**
   * This constructor always uses id 2, with the binding as target and the fragment as owner.
   */
  constructor(binding: RecentArticlesBinding, fragment: RecentArticlesFragment, position: Int) : this(2, binding, position, fragment)

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (id) {
      0 -> (target as (Any) -> Unit)(OpenCampaignClickedEvent(position, owner as CampaignBlockUiModel))
      1 -> (target as (Any) -> Unit)(LoyaltyCampaignClickedEvent(position, owner as CampaignBlockUiModel))
      else -> {
        val root = (target as RecentArticlesBinding).root
        val fragment = owner as RecentArticlesFragment
        val title = fragment.getString(R.string.recent_articles_intro_title_text)
        val body = fragment.getString(R.string.recent_articles_intro_body_text)
        val actionText = fragment.getString(2131952069)
        val tooltipTopMargin = fragment.resources.getDimension(R.dimen.tooltip_top_margin)
        val context = fragment.requireContext()
        // A position of -1 shows the overlay with no anchor view. Any other position anchors it to
        // the grid's item at position 0.
        val targetView = if (position == -1) null else fragment.gridLayoutManager.findViewByPosition(0)
        val overlay = HighlightOverlayView(context)
        overlay.show(targetView, root, title, body, actionText, tooltipTopMargin, fragment, false, true)

        // The overlay is added and the status bar tinted only when root has no scrim_view yet. The
        // show call above still runs on every click.
        if (root.findViewById<View>(R.id.scrim_view) == null) {
          root.addView(overlay)
          fragment.requireActivity().window.statusBarColor = fragment.requireContext().getColor(R.color.defaultScrimColor)
        }
      }
    }
  }
}
