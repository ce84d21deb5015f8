package app.sizereco

import android.os.Parcelable
import de.fenrorel.lounge.pdp.sizereco.model.SizeRecoType
import kotlinx.parcelize.Parcelize

/**
 * The size recommendation that the product page and the size picker show: its title, and for the
 * onboarding prompt a description and the product it asks about; [error] is the failure a result
 * carries, which the fit-info screen treats as no recommendation.
 */
@Parcelize
data class SizeRecoResult @JvmOverloads constructor(
    val title: SizeRecoLabel,
    val description: String?,
    val productId: String?,
    val type: SizeRecoType,
    val error: Throwable? = null
) : Parcelable

/** The title of a size recommendation: one text, or a title with its description. */
sealed interface SizeRecoLabel : Parcelable

@Parcelize
data class SizeRecoText(val text: String) : SizeRecoLabel

@Parcelize
data class SizeRecoTextPair(val title: String, val description: String) : SizeRecoLabel
