package pagercallbacks

import androidx.viewpager2.widget.ViewPager2
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment

/**
 * The product page's pager callback; [kind] 2: the media fragment's image pager, whose selected page is stored as the
 * fragment's current image position (the page indicator follows the pager through its TabLayoutMediator).
 */
class PdpPageChangeCallback(
    private val kind: Int,
    private val owner: Any,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 2) {
            (owner as PdpMediaFragment).currentImagePosition = position
        }
    }
}
