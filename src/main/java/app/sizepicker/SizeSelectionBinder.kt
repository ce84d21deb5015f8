/*
 * Checks that a size-selection layout root holds every expected child view before building its
 * binding, and names the first absent one. bind walks a fixed list of ids, storing each in the
 * shared local id before looking it up. The first null lookup leaves the run block early, so id
 * still holds that view's id, which becomes a resource name in the exception. When every lookup
 * succeeds, the generated binding is built from the same root and returned, so callers get either
 * a binding or a named failure.
 */
package app.sizepicker

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.articlecard.ui.view.ProductImageView
import de.fenrorel.lounge.databinding.SizeSelectionFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.recyclerview.StableFocusRecyclerView
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

object SizeSelectionBinder {

    /**
     * Throws NullPointerException naming the first view that cannot be found.
     */
    fun bind(view: View): SizeSelectionFragmentBinding {
        // Seeded with the first id so the error path has a real id even when the very first lookup
        // fails.
        var id = R.id.after_view
        // Each lookup records its id first, so a missing view can be reported by name
        run missingId@{
            val afterView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.before_view
            val beforeView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.breadcrumb
            // The result is discarded because this lookup only checks that the breadcrumb exists.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.compose_size_picker
            val composeSizePicker = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@missingId
            id = R.id.done
            val done = ViewBindings.findChildViewById<LuxButton>(view, id) ?: return@missingId
            id = R.id.extendSizeToggle
            val extendSizeToggle = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.gender_switcher
            val genderSwitcher = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.gender_switcher_badge
            val genderSwitcherBadge = ViewBindings.findChildViewById<LuxButton>(view, id) ?: return@missingId
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<ErrorView>(view, id) ?: return@missingId
            id = R.id.no_sizes
            val noSizes = ViewBindings.findChildViewById<LoungeProgressView>(view, id) ?: return@missingId
            id = R.id.price
            val price = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.price_old
            val priceOld = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.price_container
            val priceContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.product_image_view
            val productImageView = ViewBindings.findChildViewById<ProductImageView>(view, id) ?: return@missingId
            id = R.id.selected_size
            val selectedSize = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.size_recycler
            val sizeRecycler = ViewBindings.findChildViewById<StableFocusRecyclerView>(view, id) ?: return@missingId
            id = R.id.sizes_label
            val sizesLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.source_container
            val sourceContainer = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@missingId
            id = R.id.sub_title
            // Again only a presence check; as the last lookup, reaching past it means no id was
            // left unresolved.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            // Every view looked up above is there: the layout's binding takes its views from the
            // same root.
            return SizeSelectionFragmentBinding.bind(view)
        }
        // Example: if the done view is absent, id still equals R.id.done here, and the message
        // names it in Android's package:type/entry form ending in id/done.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
