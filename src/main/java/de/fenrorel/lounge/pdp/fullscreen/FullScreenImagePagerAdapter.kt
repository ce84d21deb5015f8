/*
 * Pager adapter that shows one zoomable image per URL. Each page key is the inflated item view
 * itself, so isViewFromObject compares by identity and destroyItem simply removes that view from
 * the container. A tap on any page is passed to the listener to exit full-screen mode.
 */
package de.fenrorel.lounge.pdp.fullscreen

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.ui.common.ImageRequest

class FullScreenImagePagerAdapter(
    private val context: Context,
    private val fullScreenImageListener: FullScreenImageListener
) : PagerAdapter() {

    private var items: List<String> = emptyList()

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        return LayoutInflater.from(context)
            .inflate(R.layout.pdp_full_screen_image_pager_item, viewGroup, false).apply {
                setOnClickListener { fullScreenImageListener.exitFullScreenMode() }
                // The item layout's root view must be a PhotoView, or this cast throws.
                loadImage(this as PhotoView, items[position])
                viewGroup.addView(this)
            }
    }

    private fun loadImage(view: PhotoView, url: String) {
        ImageRequest.create(url, view).fetch()
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Replaces the whole list, and because getItemPosition returns POSITION_NONE, every existing
     * page is rebuilt.
     */
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    // Forces the pager to recreate its pages whenever the data set changes
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
