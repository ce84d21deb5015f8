/*
 * Carries the size picker's launch inputs as a Parcelable whose parceling code is generated by
 * @Parcelize.
 */
package sizepicker.model

import android.os.Parcelable
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.sizepicker.ui.model.SizePickerHost
import kotlinx.parcelize.Parcelize

/**
 * The standalone and onboarding popup flags default to false. The preselected size, cart params
 * and tracking params default to null.
 */
@Parcelize
data class SizePickerParams(
    val campaignId: String,
    val configSku: String,
    val sizePickerHost: SizePickerHost,
    val shouldAddToCartAfter: Boolean,
    val standaloneMode: Boolean = false,
    val shouldShowOnboardingSuccessPopup: Boolean = false,
    val articleSource: ArticleSource,
    val selectedSize: ArticleSimple? = null,
    val addToCartParams: AddToCartParams? = null,
    val trackingParams: AddToCartTrackingParams? = null
) : Parcelable
