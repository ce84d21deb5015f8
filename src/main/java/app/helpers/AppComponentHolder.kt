package app.helpers

/**
 * Three dependencies handed on together; each reader casts the slot it needs.
 */
class AppComponentHolder(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) {
    /** The cart's sticky summary (CartFragment): primary is its container view. */
    fun setVisible(visible: Boolean) {
        (primary as android.view.View).visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
