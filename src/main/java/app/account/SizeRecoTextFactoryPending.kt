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

// SizeRecoTextFactory's companion buildTexts (three optional texts under a suppress mask), which no file names.
// Moved here unchanged; this file stays out of the build (build-excluded.txt).
class SizeRecoTextFactoryPending {
    companion object {
        /**
         * Resolves up to three optional string resources; a set bit in [mask]
         * leaves the matching text null.
         */
        @JvmStatic
        fun buildTexts(factory: SizeRecoTextFactory, extraRes: Int?, mask: Int): ResolvedTexts {
            // Bits 1, 2 and 4 suppress the first, second and third text. E.g. mask 5 leaves only
            // the second resolved. The first two use the same resource.
            val firstRes: Int? = if ((mask and 1) != 0) null else 2131951783
            val secondRes: Int? = if ((mask and 2) != 0) null else 2131951783
            // A null extraRes leaves the third text null even when bit 4 is clear.
            val thirdRes: Int? = if ((mask and 4) != 0) null else extraRes
            val provider = factory.resourceProvider
            val first = firstRes?.let { provider.getString(it) }
            val second = secondRes?.let { provider.getString(it) }
            val third = thirdRes?.let { provider.getString(it) }
            return ResolvedTexts(first, second, third)
        }
    }
}
