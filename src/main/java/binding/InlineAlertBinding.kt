/*
 * Holds the views of the inline alert layout that are already found, so the alert can reach them
 * directly. The root is kept private and exposed only through getRoot.
 */
package binding

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.fenrorel.lounge.lux.cta.LuxButton

/** The views of layout inline_alert_internal that InlineAlertView looks up. */
class InlineAlertBinding(
    private val rootView: ConstraintLayout,
    val actionButton: LuxButton,
    val luxInlineAlertCloseButton: ImageButton,
    val anchorText: TextView,
    val collapsableView: LinearLayout,
    val expandIcon: ImageView,
    val collapsableMessageText: TextView,
    val luxInlineAlertIcon: ImageView,
    val messageText: TextView,
    val luxInlineAlertTitle: TextView,
) : ContentBinding {
    /**
     * Narrows ViewBinding's root type to ConstraintLayout, so callers get the root's own type
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
