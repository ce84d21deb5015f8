// Stand-in for the popup alignment helper: places a popup along one axis at an anchor point.
package popupalign

object PopupAlignment {
    /**
     * The popup starts at the anchor when laid out forwards, or ends there when not, and is then
     * moved back inside the window where it fits.
     */
    @JvmStatic
    fun align(anchor: Int, forward: Boolean, popupSize: Int, windowSize: Int): Int {
        val start = if (forward) anchor else anchor - popupSize
        return start.coerceAtMost(windowSize - popupSize).coerceAtLeast(0)
    }
}
