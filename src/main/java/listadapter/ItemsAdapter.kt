/*
 * Shows the membership page's items in one RecyclerView list. getItemViewType maps each item's
 * class to a MembershipViewType ordinal, and every type inflates the same row layout.
 * onBindViewHolder fills the title and description and, for the header, its benefit, hiding any
 * view it leaves empty. New lists passed to submitList go through RowDiff, which compares items by
 * equals only.
 */
package listadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignBlockUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.plusmembership.ui.adapter.MembershipViewType
import plusitems.PlusItemClickListener
import uimodels.BenefitItem
import uimodels.MembershipHeaderItem
import uimodels.MembershipStatusItem
import uimodels.SectionHeaderItem

/** The membership page's rows (PlusMembershipDataSource's items), each of its MembershipViewType, with its title and text; the header's with its benefit. */
open class ItemsAdapter(val listener: PlusItemClickListener) : ListAdapter<Any, ItemsAdapter.RowHolder>(RowDiff) {

    /**
     * Every row inflates list_item_plus_row, so all four ids must exist in that layout; a missing
     * one makes findViewById return null and the holder's construction fail.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val benefitTitle: TextView = view.findViewById(R.id.benefit_title)
        val benefitDescription: TextView = view.findViewById(R.id.benefit_description)
    }

    /**
     * Classes not listed, MembershipStatusItem among them, get the footer type; RecyclerView keeps
     * the enum's ordinal as the int, so a BenefitItem gives VIEW_TYPE_BENEFIT's ordinal.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MembershipHeaderItem -> MembershipViewType.VIEW_TYPE_HEADER
        is SectionHeaderItem -> MembershipViewType.VIEW_TYPE_TITLE
        is CampaignBlockUiModel -> MembershipViewType.VIEW_TYPE_PLUS_CALENDAR_CAMPAIGN
        is BenefitItem -> MembershipViewType.VIEW_TYPE_BENEFIT
        else -> MembershipViewType.VIEW_TYPE_FOOTER
    }.ordinal

    /**
     * viewType is not read: every type gets the same row, and only binding makes the types look
     * different.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_plus_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Each listed class gives a title and an optional description; any other class gives two
        // nulls, so its row shows empty text.
        val (title, description) = when (val item = getItem(position)) {
            is MembershipHeaderItem -> item.title to item.description
            is SectionHeaderItem -> item.title to null
            is CampaignBlockUiModel -> item.title to null
            is BenefitItem -> item.title to item.description
            is MembershipStatusItem -> item.title to item.description
            else -> null to null
        }
        holder.title.text = title
        holder.description.text = description
        // Visibility is set both ways on every bind, so a recycled holder never keeps a
        // description hidden or shown from an earlier item.
        holder.description.visibility = if (description == null) View.GONE else View.VISIBLE
        // The header's first benefit, under its texts as a benefit row draws one.
        val benefit = (getItem(position) as? MembershipHeaderItem)?.benefit
        holder.benefitTitle.text = benefit?.title
        holder.benefitDescription.text = benefit?.description
        holder.benefitTitle.visibility = if (benefit == null) View.GONE else View.VISIBLE
        // Hidden when there is no benefit or the benefit has no description; these lines run on
        // every bind, so a recycled row never keeps an earlier header's benefit.
        holder.benefitDescription.visibility = if (benefit?.description == null) View.GONE else View.VISIBLE
    }

    private object RowDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and content both use equals, so an item whose fields change counts as a
         * different item: DiffUtil removes the old row and inserts a new one rather than rebinding
         * it in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
