/*
 * Builds the rows of a RecyclerView list for PrinoTraFragment from items that carry a
 * PrinoTraViewType. Header rows are inflated from one layout, bound into a ScreenBinding and held
 * by a GenericViewHolder; every other view type gets a PrinoTraViewHolder over a second layout,
 * which also receives the fragment.
 */
package app.prinotra.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.linkify.PrinoTraViewHolder
import app.order.ui.GenericViewHolder
import app.teltazo.PrinoTraItem2
import app.ui.recycler.ViewHolderListAdapter
import androidx.viewbinding.ViewBindings
import app.webview.binding.ScreenBinding
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType

class PrinoTraAdapter(
    val fragment: PrinoTraFragment
) : ViewHolderListAdapter() {

    override fun getItemViewType(position: Int): Int {
        // The view type is the ordinal of the item's kind, so every item must be a
        // PrinoTraItem2 and onCreateViewHolder must compare against the same enum ordinals.
        return (items[position] as PrinoTraItem2).viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == PrinoTraViewType.HEADER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(2131558746, parent, false)
            // Tracks the first required child view that could not be found
            var missingId = 2131362325
            // The three text views are looked up in order, and missingId moves forward only after
            // each one is found, so the error names the first absent view: first found and second
            // missing reports the second ID.
            val firstTextView = ViewBindings.findChildViewById(view, 2131362325) as TextView?
            if (firstTextView != null) {
                missingId = 2131363112
                val secondTextView = ViewBindings.findChildViewById(view, 2131363112) as TextView?
                if (secondTextView != null) {
                    missingId = 2131363113
                    val thirdTextView = ViewBindings.findChildViewById(view, 2131363113) as TextView?
                    if (thirdTextView != null) {
                        // The root view must be a LinearLayout here, or the cast throws.
                        val binding = ScreenBinding(view as LinearLayout, firstTextView, secondTextView, thirdTextView, 12)
                        return GenericViewHolder(binding)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Any view type other than HEADER lands here.
        return PrinoTraViewHolder(
            LayoutInflater.from(parent.context).inflate(
                2131558747,
                parent,
                false
            ),
            fragment
        )
    }
}
