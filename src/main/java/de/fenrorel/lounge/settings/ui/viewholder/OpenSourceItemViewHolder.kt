/*
 * Shows one open-source entry in a list row: the title is turned into a link to the entry's url,
 * and any web addresses in the license text become tappable links. The constructor is private, so
 * create is the only way to build an instance. It inflates the row layout, and bind then fills
 * both text views for each item.
 */
package de.fenrorel.lounge.settings.ui.viewholder

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.settings.R
import de.fenrorel.lounge.settings.ui.model.OpenSourceViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import java.util.regex.Pattern

class OpenSourceItemViewHolder private constructor(view: View) : BaseViewHolder<OpenSourceViewModel>(view) {
    private val title: TextView
    private val license: TextView
    init {
        title = view.findViewById(R.id.opensource_title_textview)
        license = view.findViewById(R.id.opensource_license_textview)
    }

    override fun bind(item: OpenSourceViewModel) {
        title.text = item.title
        // This runs after the text is set because Linkify scans the view's current text. The title
        // links to item.url, not to any address written in the title.
        addLink(title, item.title, item.url)

        license.text = item.text
        Linkify.addLinks(license, Linkify.WEB_URLS)
        // Without LinkMovementMethod the link spans are drawn, but tapping them does nothing.
        license.movementMethod = LinkMovementMethod.getInstance()
    }

    // Links every occurrence of the given text to the given url
    private fun addLink(view: TextView, text: String, link: String) {
        // The filter ignores the matched text and always returns the fixed link, so every match
        // points to the same url.
        val transformFilter =
            Linkify.TransformFilter { _, _ -> link }
        // Quoting makes dots or brackets in the title match literally, so a title like "a.b (x)"
        // is found exactly as written.
        val pattern: Pattern = Pattern.compile(Pattern.quote(text))
        Linkify.addLinks(view, pattern, null, null, transformFilter)
    }

    companion object {
        fun create(viewGroup: ViewGroup): OpenSourceItemViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.open_source_list_item, viewGroup, false)
            return OpenSourceItemViewHolder(view)
        }
    }
}
