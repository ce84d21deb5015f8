/*
 * Builds the size-advice texts for a product page and styled strings for highlighted notes, with
 * every string read through resourceProvider. buildSizeRecoResult checks its inputs in a fixed
 * order and returns a result for the first one that applies: a simple-size article, then a size
 * advice, then a size-info prompt. If none applies it returns null. buildHighlightedText colours
 * and bolds either a whole text or only its first sentence.
 */
package app.account

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.parcel.sizes.ArticleSimple
import app.text.formatString
import app.resources2.ResourceText
import app.sizereco.SizeAdviceIcon
import app.sizereco.SizeFlagMessageInput
import app.sizereco.SizeRecoInput
import app.sizereco.SizeRecoResult
import app.sizereco.SizeRecoText
import app.sizereco.SizeRecoTextPair
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.sizereco.model.SizeRecoType

class SizeRecoTextFactory(val resourceProvider: ResourceText) {

    /**
     * Order matters: if both article and sizeAdvice are non-null, the article wins and the result
     * is SIMPLE_SIZE.
     */
    fun buildSizeRecoResult(
        article: ArticleSimple?,
        sizeAdvice: SizeRecoInput?,
        productId: String?,
        isSizeInfoDisplayed: Boolean
    ): SizeRecoResult? {
        return when {
            article != null -> {
                // Title and description are both filled with article.name.
                val articleName =
                    resourceProvider.getString(R.string.pdp_sizerec_simplesize_info_title).formatString(article.name)
                val sizeInfo =
                    resourceProvider.getString(R.string.pdp_sizerec_simplesize_info_desc)
                        .formatString(article.name)
                SizeRecoResult(
                    SizeRecoTextPair(articleName, sizeInfo),
                    null,
                    null,
                    SizeRecoType.SIMPLE_SIZE
                )
            }
            sizeAdvice != null -> {
                // This when is used as a value and has no else, so it compiles only while these
                // two types cover every SizeRecoInput.
                val simpleSizeText = when (sizeAdvice) {
                    is SizeAdviceIcon -> resourceProvider.getString(sizeAdvice.message)
                    is SizeFlagMessageInput -> sizeAdvice.message
                }
                SizeRecoResult(SizeRecoText(simpleSizeText), null, null, SizeRecoType.SIZE_FLAG)
            }
            // A productId alone is not enough: if isSizeInfoDisplayed is false, the result is
            // null.
            productId != null && isSizeInfoDisplayed -> {
                val title = resourceProvider.getString(R.string.pdp_sizerec_sizeleineq_info)
                val description = resourceProvider.getString(R.string.pdp_sizeinfo_find_size_info)
                // Only this case fills the description and productId slots; the other two leave
                // them null.
                SizeRecoResult(SizeRecoText(title), description, productId, SizeRecoType.ONBOARDING_PROMPT)
            }
            else -> null
        }
    }

    // Colors and bolds the whole text, or only up to and including its first period.
    fun buildHighlightedText(stringRes: Int, colorRes: Int, onlyFirstSentence: Boolean): SpannableString {
        val initialText = resourceProvider.getString(stringRes)
        // For "Fits small. Order up." the period is at index 10, so endIndex is 11 and the span
        // covers "Fits small.". With no period, indexOf gives -1, endIndex becomes 0, and nothing
        // is styled.
        val endIndex = if (onlyFirstSentence) initialText.indexOf(".") + 1 else initialText.length
        // endIndex was measured on the first lookup, so it only matches this text while getString
        // returns the same string both times.
        val resultString = SpannableString(resourceProvider.getString(stringRes))
        resultString.setSpan(
            ForegroundColorSpan(resourceProvider.context.getColor(colorRes)),
            0,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        resultString.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return resultString
    }
}
