package app.linkify

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import app.teltazo.LinkableTextItem
import app.ui.recycler.BaseViewHolder
import android.text.method.LinkMovementMethod
import de.fenrorel.lounge.R
import java.util.regex.Pattern

/**
 * One holder for two row kinds, fixed by the constructor. holderView and binding hold different
 * types per kind, and bind casts them by holderType, so the data passed in must match the
 * constructor used. Only the LinkableTextItem kind is built; the phone-code kind waits in
 * TextAndPhoneCodeViewHolderPending.kt.
 */
class TextAndPhoneCodeViewHolder : BaseViewHolder {

    // 0 binds a LinkableTextItem, 1 binds a PhoneCodeUiModel
    private val holderType: Int
    private val holderView: Any
    private val binding: Any

    constructor(view: View) : super(view) {
        holderType = 0
        holderView = view.findViewById<TextView>(R.id.share_tnc_text_title)
        binding = view.findViewById<TextView>(R.id.share_tnc_text_menu)
    }

    override fun bind(data: Any) {

        when (holderType) {

            0 -> {
                val item = data as LinkableTextItem
                val locationTextView = (holderView as TextView)
                locationTextView.text = item.text
                // The quoted pattern makes the whole title one link. Regex characters in the text
                // match literally, so "a.b" matches only "a.b" and not "axb". Every match opens
                // item.url.
                Linkify.addLinks(locationTextView, Pattern.compile(Pattern.quote(item.text)), null, null, ConstantUrlTransform(item.url))
                // Without this movement method the link spans do not receive clicks.
                locationTextView.movementMethod = LinkMovementMethod()

                val descriptionTextView = (binding as TextView)
                descriptionTextView.text = item.subtitle
                // Only web URLs found in the subtitle become links; the rest stays plain text.
                Linkify.addLinks(descriptionTextView, Linkify.WEB_URLS)
                descriptionTextView.movementMethod = LinkMovementMethod()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
