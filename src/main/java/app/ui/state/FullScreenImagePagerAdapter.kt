/*
 * Shows one full-screen zoomable page per image URL in items. instantiateItem inflates the page,
 * shows its progress view and starts a load through the app image loader. The result goes to a
 * TextFieldKeyDispatcher built with the photo view, the progress view and this adapter. A tap on
 * the photo runs dismissAction.
 */
package app.ui.state

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageRequests
import app.textfield.TextFieldKeyDispatcher
import com.github.chrisbanes.photoview.PhotoView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.view.LoungeProgressView
import loader.ContextUtils

class FullScreenImagePagerAdapter(
    val context: FragmentActivity,
    val dismissAction: () -> Any
) : PagerAdapter() {
    var openSizeListener: ((Size) -> Unit)? = null
    var zoomSizeListener: ((Boolean) -> Unit)? = null
    var items: List<String> = emptyList()
    var needsRefresh: Boolean = false

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view that instantiateItem returned, so the cast holds and this
        // removal undoes its addView.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = items.size

    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-create every page on
     * notifyDataSetChanged, so a new items list is always shown.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_full_screen_image, container, false)
        val photoView = view.findViewById<PhotoView>(R.id.photo_view)
        val progress = view.findViewById<LoungeProgressView>(R.id.progress)
        photoView.setOnClickListener { dismissAction.invoke() }

        val url = items[position]
        progress.visibility = View.VISIBLE

        ContextUtils.imageLoader(context).loadImage(
            ImageRequests.buildTargetRequest(url) { TextFieldKeyDispatcher(photoView, progress, this, 27).invoke(it) }
        )
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
