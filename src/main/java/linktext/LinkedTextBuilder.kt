package linktext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

/**
 * A sheet's description with its link fragment: the fragment's first occurrence is drawn in the link
 * style and calls onLinkClick; without a fragment, or when the text lacks it, the text stays plain.
 */
object LinkedTextBuilder {

    @JvmStatic
    fun build(text: String, linkFragment: String?, linkStyle: SpanStyle, onLinkClick: () -> Unit): AnnotatedString {
        val start = if (linkFragment.isNullOrEmpty()) -1 else text.indexOf(linkFragment)
        return buildAnnotatedString {
            if (start < 0) {
                append(text)
            } else {
                append(text.substring(0, start))
                val link = LinkAnnotation.Clickable("description_link", TextLinkStyles(linkStyle)) { onLinkClick() }
                withLink(link) { append(linkFragment!!) }
                append(text.substring(start + linkFragment!!.length))
            }
        }
    }
}
