package pdp.listeners

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import databinding.ProductInfoBinding
import images.loadImage
import strings.formatString
import uimodel.ProductInfoModel

/**
 * Shows the brand logo, title, quantity, delivery time and subtitle of a product.
 */
internal class ProductInfoView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0, 0) {

    /**
     * Inflated into this layout on first access, so the children exist only once setModel runs.
     */
    private val binding by lazy { ProductInfoBinding.inflate(LayoutInflater.from(context), this) }

    fun setModel(model: ProductInfoModel) {
        binding.run {
            val logoUrl = model.logoUrl

            // A blank URL skips loading, and the logo is hidden below.
            if (!logoUrl.isNullOrBlank()) {
                brandLogo.loadImage(logoUrl) {
                    this.crossfade(true)
                }
            }

            brandLogo.isVisible = !logoUrl.isNullOrBlank()
            title.setTextOrHide(model.title)
            quantity.setTextOrHide(model.quantity, 2131952620)
            deliveryTime.setTextOrHide(model.deliveryTime, 2131952622)
            subtitle.setTextOrHide(model.subtitle)
        }
    }

    /**
     * Shows [text] in this [TextView], formatted into the string [stringResId] when one is given,
     * and hides the view when [text] is blank.
     */
    private fun TextView.setTextOrHide(
        text: String?,
        @StringRes stringResId: Int? = null
    ) {
        isVisible = !text.isNullOrBlank()
        // Only formats when both text and a template are given. Blank non-null text is still
        // formatted, but the view stays hidden.
        val resultText = if (text != null && stringResId != null) {
            val parametrizedResId = resources.getString(stringResId)
            parametrizedResId.formatString(text)
        } else {
            null
        }

        // Without a template the raw text is shown. Null text leaves the view empty and hidden.
        this.text = resultText ?: text
    }
}
