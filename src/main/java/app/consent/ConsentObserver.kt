package app.consent

import android.text.Html
import androidx.lifecycle.Observer
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings
import kotlinx.coroutines.channels.ProducerScope

/**
 * kind selects the role and target must match it, or the cast throws ClassCastException. 0 binds
 * dialog text, any other value forwards into a channel. (Kind 1, which nothing constructs, is in
 * ConsentObserverPending.kt.)
 */
class ConsentObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as ConsentFragment
                val settings = value as ConsentUiSettings?
                if (settings == null) {
                    // Null settings closes the dialog.
                    fragment.dismiss()
                } else {
                    fragment.acceptAllButton.text = settings.acceptAllButton
                    fragment.editPreferencesButton.text = settings.editPreferencesButton
                    fragment.denyAllButton.text = settings.denyAllButton
                    fragment.titleView.text = settings.bannerTitle
                    // Compact HTML turns description links into spans, and the movement method
                    // sends taps to onLinkClicked.
                    val description = Html.fromHtml(
                        settings.bannerDescription,
                        Html.FROM_HTML_MODE_COMPACT,
                    )
                    fragment.descriptionView.text = description
                    fragment.descriptionView.movementMethod =
                        ClickableSpanMovement { link: String -> fragment.onLinkClicked(link) }
                }
            }

            else -> (this.target as ProducerScope<Any?>).trySend(value)
        }
    }
}
