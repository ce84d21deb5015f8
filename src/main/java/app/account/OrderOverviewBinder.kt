/*
 * Builds an OrderOverviewFragmentBinding from the inflated order overview root view. It finds each
 * required child by resource ID and wraps the nested groups in header, empty-state and section
 * bindings. Lookups run in a fixed order, and before each one a tracking variable is set to the ID
 * about to be checked. When a lookup fails, control falls through to a throw that names that ID's
 * resource. A missing view raises NullPointerException, while a view of the wrong type fails its
 * cast with ClassCastException.
 */
package app.account

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.findChildView
import app.bindings.OrderOverviewEmptyBinding
import de.fenrorel.lounge.databinding.OrderOverviewFragmentBinding
import de.fenrorel.lounge.databinding.OrderOverviewHeaderBinding
import de.fenrorel.lounge.databinding.OrderOverviewSectionBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

// Binds the order overview layout; throws naming the first required view that is missing.
object OrderOverviewBinder : (View) -> OrderOverviewFragmentBinding {
  override fun invoke(p0: View): OrderOverviewFragmentBinding {
    // missingId holds the ID of the top-level lookup in progress. It advances just before each
    // lookup, so the final throw names the first root child that was not found.
    var missingId = 2131362789
    val headerView = findChildView(p0, 2131362789)
    if (headerView != null) {
      // If the header text is missing, the code throws here directly, using the header view's
      // resources.
      val headerText = findChildView(headerView, 2131362788) as TextView?
      if (headerText == null) {
        val resourceName = headerView.resources.getResourceName(2131362788)
        throw NullPointerException("Missing required view with ID: $resourceName")
      }
      val header = OrderOverviewHeaderBinding(headerView as LinearLayout, headerText, 1)
      missingId = 2131362790
      val emptyView = findChildView(p0, 2131362790)
      if (emptyView != null) {
        var emptyMissingId = 2131362549
        // The empty-state group is built in a labeled run block. If a direct child of the empty
        // view is missing, the block returns null and emptyMissingId keeps that child's ID for the
        // throw below. If a child of the section is missing, the code throws from inside the
        // block.
        val emptyState = run emptyState@{
          // The image is required but is not stored in the binding.
          if (findChildView(emptyView, 2131362549) as ImageView? == null) return@emptyState null
          emptyMissingId = 2131362792
          val button = findChildView(emptyView, 2131362792) as LuxButton? ?: return@emptyState null
          emptyMissingId = 2131363255
          val sectionView = findChildView(emptyView, 2131363255) ?: return@emptyState null
          // sectionMissingId does the same job inside the section view. If the title or the list
          // is absent, control reaches the throw after the nested ifs.
          var sectionMissingId = 2131362510
          val sectionTitle = findChildView(sectionView, 2131362510) as TextView?
          if (sectionTitle != null) {
            sectionMissingId = 2131362791
            val sectionList = findChildView(sectionView, 2131362791) as RecyclerView?
            if (sectionList != null) {
              val section = OrderOverviewSectionBinding(sectionView as LinearLayout, sectionTitle, sectionList)
              emptyMissingId = 2131363268
              // This text view is required but is not passed to OrderOverviewEmptyBinding.
              if (findChildView(emptyView, 2131363268) as TextView? == null) return@emptyState null
              emptyMissingId = 2131363269
              val emptyText = findChildView(emptyView, 2131363269) as TextView? ?: return@emptyState null
              return@emptyState OrderOverviewEmptyBinding(emptyView as ScrollView, button, section, emptyText, 8)
            }
          }
          val resourceName = sectionView.resources.getResourceName(sectionMissingId)
          throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A null result means a direct child of the empty view was missing, and emptyMissingId
        // still holds its ID.
        if (emptyState == null) {
          val resourceName = emptyView.resources.getResourceName(emptyMissingId)
          throw NullPointerException("Missing required view with ID: $resourceName")
        }
        missingId = 2131362798
        val errorView = findChildView(p0, 2131362798) as ErrorView?
        if (errorView != null) {
          missingId = 2131362803
          val progressView = findChildView(p0, 2131362803) as LoungeProgressView?
          if (progressView != null) {
            missingId = 2131362804
            val recyclerView = findChildView(p0, 2131362804) as RecyclerView?
            if (recyclerView != null) {
              missingId = 2131362806
              val swipeRefreshLayout = findChildView(p0, 2131362806) as SwipeRefreshLayout?
              if (swipeRefreshLayout != null) {
                missingId = 2131362807
                // The toolbar and the view after it are checked only for presence. Neither is
                // passed to OrderOverviewFragmentBinding.
                if (findChildView(p0, 2131362807) as Toolbar? != null) {
                  missingId = 2131362808
                  if (findChildView(p0, 2131362808) != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return OrderOverviewFragmentBinding(p0 as ConstraintLayout, header, emptyState,
                        errorView, progressView, recyclerView, swipeRefreshLayout)
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed top-level lookup ends here, once control has fallen out of the nested ifs.
    val resourceName = p0.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
