/*
 * Supplies either a new image pager adapter (kind 0) or the result of closing full screen (any
 * other kind). The adapter's dismissAction is a kind-2 supplier, so tapping an image closes full
 * screen. requireActivity throws if the fragment is detached.
 */
package app.ui.state

import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment

class FullScreenMediaSupplier(val fragment: FullScreenMediaFragment, val kind: Int)
    : Function0<Any> {
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                val context = FullScreenMediaFragment.Companion
                val activity = fragment.requireActivity()
                val fragment = fragment
                val action = FullScreenMediaSupplier(fragment, 2)
                FullScreenImagePagerAdapter(activity, action)
            }
            1 -> {
                val context = FullScreenMediaFragment.Companion
                fragment.closeFullScreen()
            }
            else -> {
                val context = FullScreenMediaFragment.Companion
                fragment.closeFullScreen()
            }
        }
    }
}
