package de.fenrorel.lounge.cart.multiplesizeselector

import android.os.Bundle
import android.view.View
import app.cart.multisize.MultipleSizeSelectionBindingFactory
import app.cart.multisize.MultipleSizeSelectionClickListener
import app.cart.multisize.MultipleSizeSelectionHandler
import app.cart.multisize.MultipleSizeSelectionPresenter
import app.tracking.TrackingEvents
import app.ui.model.CartUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionView.SelectionState
import de.fenrorel.lounge.databinding.MultipleSizeSelectionFragmentBinding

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

    lateinit var binding: MultipleSizeSelectionFragmentBinding

    override val layoutRes: Int? = R.layout.multiple_size_selection_fragment

    override fun getToolbarId(): Int = R.id.multipleSizeSelectionToolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MultipleSizeSelectionBindingFactory(view)
        val boxes = listOf(binding.addSizeRadioButton, binding.changeSizeRadioButton)
        // The boxes choose as radio buttons do: one ticked unticks the other; with none ticked the
        // size in the cart is kept.
        boxes.forEach { box ->
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) boxes.minus(box).forEach { it.isChecked = false }
                presenter.selectionState = when {
                    binding.addSizeRadioButton.isChecked -> SelectionState.AddBothSizes
                    binding.changeSizeRadioButton.isChecked -> SelectionState.ReplaceOldWithNewSize
                    else -> SelectionState.KeepOriginalSize
                }
            }
        }
        binding.addBothSizesButton.setOnClickListener(MultipleSizeSelectionClickListener(this, 0))
        toolbarController.toolbar?.setNavigationOnClickListener(MultipleSizeSelectionClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // The article's size that the cart holds: the one that replacing removes.
        presenter.subscribeSingle(
            presenter.cartRepository.reloadCart().map { MultipleSizeSelectionHandler(presenter, 3)(it) as CartUiModel },
            { cart ->
                presenter.cartItem = cart.campaigns.flatMap { it.items }
                    .firstOrNull { it.configSku == configSku && it.simpleSku != additionalSimpleSku }
            },
            presenter::handleError,
        )
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }
}
