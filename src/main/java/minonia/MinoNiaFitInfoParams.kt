/*
 * Parcelable input for the fit info flow, so it can travel inside a Bundle or Intent. The info
 * case, the newly added size, the SKU, the campaign and the quantity are required. The recommended
 * size, image URL and article info may be null.
 */
package minonia

import android.os.Parcelable
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinoNiaFitInfoParams(
    val infoCase: MinoNiaFitInfoCase,
    val newlyAddedSize: MinoNiaSizeUiModel,
    val configSku: String,
    val campaignId: String,
    val quantity: Int,
    val recommendationSize: MinoNiaSizeUiModel?,
    val imageUrl: String?,
    val articleInfo: List<Parcelable>?
) : Parcelable
