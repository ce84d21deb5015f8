/*
 * Serves strings from the Resources of an Android Context, captured once at construction. It
 * covers plain strings, argument-formatted strings, plural strings, and plural text whose styling
 * is kept by passing it through HTML while placeholders are filled.
 */
package app.resources2

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.SpannedString
import resources.ResourceProvider

class ResourceText(@JvmField val context: Context) : ResourceProvider {

    override var resources: Resources
    init {
        resources = context.resources
    }

    fun getQuantityString(id: Int, quantity: Int): String {
        return resources.getQuantityString(id, quantity)
    }

    fun getQuantityHtml(id: Int, quantity: Int, vararg params: String?): CharSequence {
        val quantityString = resources.getQuantityText(id, quantity)
        // Styled plural text becomes HTML markup, so String.format can fill %-placeholders without
        // losing spans. Parsing the formatted markup back gives styled text, which may end in a
        // newline.
        val taggedString = Html.toHtml(SpannedString.valueOf(quantityString), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        val description = String.format(taggedString, *params) //format args
        val html = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT, null, null)
        // drop a trailing line break
        if(html.endsWith("\n")) {
            return html.subSequence(0, html.length - 1)
        }
        return html.subSequence(0, html.length)
    }

    override fun getString(id: Int): String {
        return resources.getString(id)
    }

    override fun getFormattedString(id: Int, vararg params: Any?): String {
        return resources.getString(id, *params)
    }

}
