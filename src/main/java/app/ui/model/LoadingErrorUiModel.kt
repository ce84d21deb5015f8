/*
 * Single shared instance that exposes the loading-error spec as a parcelable, identifiable list
 * row.
 */
package app.ui.model

import de.fenrorel.lounge.cart.ui.model.GenericCartErrorUiModel
import kotlinx.parcelize.Parcelize
import uimodel.IdentifiableUiModel

@Parcelize
data object LoadingErrorUiModel : CartErrorSpecs, TextImageState, IdentifiableUiModel {

    /**
     * Both fields hold the same LOADING_ERROR entry, so all four overrides read one spec; being a
     * data object, there is only one instance.
     */
    private val loadingErrorSpecs = GenericCartErrorUiModel.LOADING_ERROR
    private val specs = loadingErrorSpecs

    override val id: Long get() = specs.id
    override val textResId: Int get() = loadingErrorSpecs.textResId
    override val type: Int get() = specs.type
    override val isImageVisible: Boolean get() = loadingErrorSpecs.isImageVisible
}
