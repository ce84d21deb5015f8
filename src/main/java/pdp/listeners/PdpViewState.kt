/*
 * Parcelable holder of an optional PdpUiModel, two nullable lists and a mutable
 * ReferenceItemSource.
 */
package pdp.listeners

import android.os.Parcelable
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource
import kotlinx.parcelize.Parcelize
import app.parcel.sizes.PdpRecoItemUiModel
import app.parcel.sizes.PdpUiModel

@Parcelize
data class PdpViewState(
    val viewModel: PdpUiModel?,
    val colorVariants: ArrayList<PdpUiModel>?,
    val recoArticles: ArrayList<PdpRecoItemUiModel>?,
    var referenceItemSource: ReferenceItemSource
) : Parcelable {

    /**
     * copy is shallow: the new state shares both lists and referenceItemSource with this one.
     */
    fun withViewModel(viewModel: PdpUiModel?) = copy(viewModel = viewModel)
}
