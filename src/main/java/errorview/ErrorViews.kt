package errorview

import androidx.compose.runtime.m_2
import buttons.Buttons
import compose.sheet.internal.V1_2 as TextViews
import de.fenrorel.lounge.R
import resources.StringResources

/** The error that a screen shows in place of content that failed to load, with a retry button. */
object ErrorViews {
    /**
     * message, the retry click, modifier, then three arguments that the callers leave at their
     * defaults (bits 3 to 5 of defaults), the composer and its flags.
     */
    @JvmStatic
    fun retryError(
        message: String,
        onRetryClick: () -> Unit,
        modifier: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Boolean,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        TextViews.text(composer, message, modifier, 0L, null, Int.MAX_VALUE)
        Buttons.primaryButton(StringResources.string(composer, R.string.lng_base_button_retry), null, true, null, onRetryClick, composer, 0)
    }
}
