package app.cart.addtocart
import androidx.compose.runtime.d0_2
import app.cart.model.InfoTextUiModel
import app.resources2.ResourceText
import java.util.regex.Pattern
import minonia.MinoNiaSizeUiModel

// A member of SkuLabelFormatter that no file calls (session 5, cartc); app.cart.model.InfoTextUiModel exists
// nowhere. Parked text, never compiled.
abstract class SkuLabelFormatterPending {
    fun createInfoText(titleRes: Int, subtitleRes: Int, bodyRes: Int): InfoTextUiModel {
        // Single line breaks become spaces; blank-line paragraph breaks are kept.
        val pattern = Pattern.compile("(?<!\\n)\\n(?!\\n)")
        val title = resourceProvider.getString(titleRes)
        val subtitle = resourceProvider.getString(subtitleRes)
        // For example "a\nb\n\nc" becomes "a b\n\nc". A "\r\n" ending leaves its "\r" before the
        // space.
        val body = pattern.matcher(resourceProvider.getString(bodyRes)).replaceAll(" ")
        return InfoTextUiModel(title, subtitle, body)
    }
}
