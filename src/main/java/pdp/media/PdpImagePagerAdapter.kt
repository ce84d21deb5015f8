/*
 * Feeds a list of product images to a ViewPager2 and creates one PdpImageFragment per page.
 */
package pdp.media

import androidx.fragment.app.Fragment
import app.pdp.experiments.PdpImage
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.fenrorel.lounge.pdp.ui.adapter.PdpImageFragment

class PdpImagePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must be assigned before the pager asks for a count or an item, because reading an unset
     * lateinit property throws.
     */
    lateinit var images: List<PdpImage>

    override fun getItemCount(): Int = images.size

    override fun createFragment(position: Int): Fragment {
        val image = images[position]
        return PdpImageFragment().apply {
            imageArgument = image
        }
    }

    /**
     * Uses the same imagePath hash as getItemId, so images with equal paths share one id.
     */
    override fun containsItem(itemId: Long): Boolean = images.any { it.imagePath.hashCode().toLong() == itemId }

    override fun getItemId(position: Int): Long = images[position].imagePath.hashCode().toLong()
}
