/*
 * Bottom-sheet dialog that lets the user pick a size, driven by SizePickerViewModel. Params arrive
 * through a property set before showing. onCreate picks the theme from standalone mode, and
 * onViewCreated validates standalone params, sends a catalog tracking event, wires the size list,
 * retry and buttons, then collects view-model state while the view is started. Closing by cancel
 * or the picker's close callback goes through closePicker, so a parent implementing the
 * size-selected listener hears of it before dismissal.
 */
package app.sizepicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.ArgumentDelegate
import app.cart2.AddToCartParams
import de.fenrorel.lounge.article.domain.model.ArticleSource
import app.catalogtracking.CatalogTrackerFactory
import app.categorytab.CategoryTabDialogShowListener
import app.sizeselection.SizeSelectedListener as FragmentClickListenerOwner
import app.device.DeviceConfig
import app.talvonex.CatalogTracker
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import sizeadapter.SizePickerAdapter
import app.customer.sync.GaEvent
import viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.SizeSelectionFragmentBinding
import de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel
import sizepicker.model.SizePickerParams
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import kotlinx.coroutines.launch

internal class SizeSelectionFragment : InjectableFragment() {
    var sizePickerParams: SizePickerParams by ArgumentDelegate(
        "SIZE_PICKER_PARAMS",
        null,
        SizePickerParams::class.java,
        false
    )

    lateinit var priceTextFormatter: PriceTextFormatter
    lateinit var catalogTrackerFactory: CatalogTrackerFactory
    lateinit var deviceConfigProvider: DeviceConfig

    val viewModel: SizePickerViewModel by viewModels()

    /**
     * Null when the params carry no add-to-cart data; otherwise created once, for that screen
     * name, on first use.
     */
    private val catalogTracker: CatalogTracker? by lazy {
        val addToCartParams = sizePickerParams.addToCartParams
        if (addToCartParams != null) {
            catalogTrackerFactory.create(addToCartParams.screenName)
        } else {
            null
        }
    }

    val binding: SizeSelectionFragmentBinding by viewBinding(SizeSelectionFragmentBinding::bind)

    /**
     * Tells the parent fragment first, only if it implements the listener, then dismisses; the
     * adapter and onCancel share this one path.
     */
    private val closePicker: () -> Unit = {
        (parentFragment as? FragmentClickListenerOwner)?.onClose()
        dismiss()
    }
    private val sizeClickListener = SizeClickListener(this)
    val sizePickerAdapter by lazy {
        SizePickerAdapter(closePicker, sizeClickListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws ClassCastException unless the base class builds a BottomSheetDialog.
        dialog.setOnShowListener(CategoryTabDialogShowListener(this, dialog as BottomSheetDialog, 1))
        return dialog
    }

    @get:LayoutRes
    override val layoutRes: Int? get() {
        return R.layout.size_selection_fragment
    }

    /**
     * Example: a display scale of 2.0 counts as tablet, while exactly 1.5 does not.
     */
    fun isTablet(): Boolean {
        return deviceConfigProvider.displayScale() > 1.5f
    }

    /**
     * Throws instead of returning null, so standalone-only code can rely on the value.
     */
    fun getAddToCartParams(): AddToCartParams {
        return sizePickerParams.addToCartParams
            ?: throw IllegalArgumentException("addToCartParams was expected not null in standalone mode")
    }

    /**
     * A null argument leaves that view's current text unchanged rather than clearing it.
     */
    fun showPrices(label: CharSequence?, price: String?) {
        if (price != null) {
            binding.priceView.text = priceTextFormatter.formatSalePrice(price)
        }
        if (label != null) {
            binding.labelView.text = label
        }
    }

    /**
     * Back press or a tap outside also routes through closePicker, so the parent is told the same
     * way as for an explicit close.
     */
    override fun onCancel(dialog: DialogInterface) {
        closePicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen in onCreate because setStyle must run before the dialog is built in
        // onCreateDialog.
        val theme =
            if (sizePickerParams.standaloneMode) R.style.AppTheme_BottomSheet_Light else R.style.AppTheme_Dialog_Product_SizeSelector
        setStyle(DialogFragment.STYLE_NORMAL, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Standalone mode requires add-to-cart and tracking params; the first getAddToCartParams
        // call is only there to fail fast when they are absent.
        if (sizePickerParams.standaloneMode) {
            getAddToCartParams()
            requireNotNull(sizePickerParams.trackingParams) { "trackingParams was expected not null in standalone mode" }

            val addToCartParams = getAddToCartParams()
            // Only catalog-sourced articles are tracked, and only when a tracker could be built
            // from the add-to-cart params.
            when (addToCartParams.articleSource) {
                ArticleSource.CATALOG -> {
                    val tracker = catalogTracker
                    if (tracker != null) {
                        val event = GaEvent(
                            tracker.screenName,
                            EventElement.SIZE_SELECTION,
                            ContentType.CLICK,
                            addToCartParams.configSku
                        )
                        tracker.gaTracker.track(event)
                    }
                }
                else -> Unit
            }
        }

        // Outside standalone mode the screen behind the sheet is not dimmed.
        if (!sizePickerParams.standaloneMode) {
            dialog?.window?.setDimAmount(0f)
        }

        val sizeList = binding.sizeList
        sizeList.setHasFixedSize(true)
        sizeList.layoutManager = LinearLayoutManager(sizeList.context)
        sizeList.adapter = sizePickerAdapter
        // Retry only asks the view model to show loading; the new state then arrives through the
        // collector below.
        binding.errorView.setRetryActionListener { viewModel.showLoading() }

        if (sizePickerParams.standaloneMode) {
            binding.primaryButton.setOnClickListener { dismiss() }
            binding.secondaryButton.setOnClickListener { viewModel.onSizeGuideClicked() }

            // The buttons start disabled; enabling them is left to state collected later.
            binding.primaryButton.isEnabled = false
            binding.secondaryButton.isEnabled = false
            // Only standalone mode has these buttons: the layout keeps them gone otherwise.
            binding.primaryButton.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launch { // Repeat when the view is started and cancel when stopped
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector gets the fragment itself so it can update the binding and adapter
                // for each emitted state.
                viewModel.state.collect(SizePickerStateCollector(this@SizeSelectionFragment))
            }
        }
    }
}
