package callbacks

import android.view.View
import bindings.RecentArticlesBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import app.ui.binding.HighlightOverlayView

// BlockClickAction's id 2, the recent articles intro overlay, with its constructor: nothing constructs it
// (ScreenRenderer builds ids 0 and 1 only). It returns to BlockClickAction once a caller builds it.
class BlockClickActionPending private constructor(
  private val id: Int,
  private val target: Any,
  private val position: Int,
  private val owner: Any,
) : () -> Unit {
  /**
   * Always id 2, so invoke runs the overlay branch.
   */
  constructor(binding: RecentArticlesBinding, fragment: RecentArticlesFragment, position: Int) : this(2, binding, position, fragment)

  override fun invoke() {
    when (id) {
      else -> {
        val root = (target as RecentArticlesBinding).root
        val fragment = owner as RecentArticlesFragment
        val title = fragment.getString(R.string.recent_articles_intro_title_text)
        val body = fragment.getString(R.string.recent_articles_intro_body_text)
        val actionText = fragment.getString(2131952069)
        val tooltipTopMargin = fragment.resources.getDimension(R.dimen.tooltip_top_margin)
        val context = fragment.requireContext()
        // A position of -1 shows the overlay with no target view.
        val targetView = if (position == -1) null else fragment.gridLayoutManager.u(0)
        val overlay = HighlightOverlayView(context)
        overlay.show(targetView, root, title, body, actionText, tooltipTopMargin, fragment, false, true)

        // Adds the overlay and recolours the status bar only while no scrim_view is in root, so
        // repeated clicks don't stack overlays.
        if (root.findViewById<View>(R.id.scrim_view) == null) {
          root.addView(overlay)
          fragment.requireActivity().window.statusBarColor = fragment.requireContext().getColor(R.color.defaultScrimColor)
        }
      }
    }
  }
}
