/*
 * Shows info banners as rows built in code: a vertical LinearLayout with a bold title TextView
 * above a plain text TextView. Binding copies the banner's title and text into the holder's views.
 * SameBanner treats banners with equal titles as the same item and compares contents by equality,
 * so new text under an unchanged title updates that row in place.
 */
package adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import banners.InfoBanner

/**
 * A list of full-width rows (the catalog's header, loading and info banner rows); an info banner
 * shows its title above its text.
 */
class ItemListAdapter : ListAdapter<InfoBanner, ItemListAdapter.BannerViewHolder>(SameBanner) {

    class BannerViewHolder(val row: LinearLayout, val title: TextView, val text: TextView) : RecyclerView.ViewHolder(row)

    object SameBanner : DiffUtil.ItemCallback<InfoBanner>() {
        /**
         * Item identity rests on the title alone, so two banners with one title count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: InfoBanner, newItem: InfoBanner) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: InfoBanner, newItem: InfoBanner) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val context = parent.context
        // Turns 16 dp into pixels: a density of 2.0 gives 32. toInt drops any fraction.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        // Keeps the view's current typeface and only adds bold.
        title.setTypeface(title.typeface, Typeface.BOLD)
        val text = TextView(context)
        row.addView(title)
        row.addView(text)
        return BannerViewHolder(row, title, text)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = getItem(position)
        holder.title.text = banner.title
        holder.text.text = banner.text
    }
}
