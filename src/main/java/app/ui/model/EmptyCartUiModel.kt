/*
 * Exposes the shared empty-cart error entry as a parcelable, identifiable list row with text and
 * image settings.
 */
package app.ui.model

import de.fenrorel.lounge.cart.ui.model.GenericCartErrorUiModel
import kotlinx.parcelize.Parcelize
import uimodel.IdentifiableUiModel

@Parcelize
data class EmptyCartUiModel(
    val shouldAnnounceChange: Boolean,
) : CartErrorSpecs,
    TextImageState,
    IdentifiableUiModel {

    /**
     * Both private fields point at the same EMPTY_CART entry, so id, type, text and image
     * visibility all come from one spec.
     */
    private val emptyCartSpecs = GenericCartErrorUiModel.EMPTY_CART
    private val specs = emptyCartSpecs

    /**
     * These are getters, so each access reads the spec again instead of storing a copy.
     */
    override val id: Long get() = specs.id
    override val textResId: Int get() = emptyCartSpecs.textResId
    override val type: Int get() = specs.type
    override val isImageVisible: Boolean get() = emptyCartSpecs.isImageVisible
}
