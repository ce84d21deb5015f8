package de.fenrorel.lounge.cart.multiplesizeselector

import app.cart.multisize.MultipleSizeSelectionPresenter
import app.tracking.TrackingEvents
import de.fenrorel.lounge.R

/**
 * The size conflict screen: the article is already in the cart in another size, and the user keeps
 * that one, adds both or replaces it (MultipleSizeSelectionClickListener). CartHelper
 * .showMultipleSizeSelector sets the arguments; Hilt_MultipleSizeSelectionFragment injects the rest.
 */
class MultipleSizeSelectionFragment : Hilt_MultipleSizeSelectionFragment(), MultipleSizeSelectionView {

    lateinit var presenter: MultipleSizeSelectionPresenter

    lateinit var trackingEvents: TrackingEvents

    lateinit var configSku: String

    @JvmField var quantity: Int = 0

    lateinit var additionalSimpleSku: String

    lateinit var campaignIdentifier: String

    var origin: String? = null

    /** The arguments that MultipleSizeSelectionFragmentBuilder also sets. */
    @JvmField var additionalSizeName: String? = null
    @JvmField var color: String? = null
    @JvmField var imageURL: String? = null
    @JvmField var label: String? = null

    /** Set once the cart took the choice (MultipleSizeSelectionHandler), before the screen closes. */
    var selectionHandled = false

    /** Set when the size already in the cart is kept. */
    var keepOriginalSizeSelected = false

    override val layoutRes: Int? = R.layout.multiple_size_selection_fragment

    override fun getToolbarId(): Int = R.id.multipleSizeSelectionToolbar

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }
}
