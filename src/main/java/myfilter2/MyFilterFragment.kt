/*
 * Shows the my-filter page full screen over the filter sheet: a list of garments whose sizes the
 * user toggles, a toolbar action and an error-view action that both reset, and a button that
 * saves. Each of these only calls MyFilterViewModel. The view model's uiState is drawn by
 * MyFilterUiStateCollector kind 0, which reads binding, adapter, notifier and dismissedByUser from
 * this fragment. Collection is launched only after adapter and the listeners are set.
 */
package myfilter2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import viewbinding.viewBinding
import app.catalog.binding.MyFilterFragmentBinding
import app.customer.sync.GaEvent2
import app.device.DeviceConfig
import app.feedback3.BannerHelper
import lifecycle.observers.ScreenOrientationObserver as DeviceConfigObserver
import app.libversion.TypedHolder
import app.order.ui.OrderAdapter
import app.ui.base.BaseFilterFragment2
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.view.ErrorView
import javax.inject.Inject
import kotlinx.coroutines.launch
import tracking.MyFilterTracker

@AndroidEntryPoint
class MyFilterFragment : Scope2<MyFilterFragmentBinding>(), BaseFilterFragment2, MyFilterListener {

    /**
     * Read by MyFilterUiStateCollector for the error view, progress view and toolbar.
     */
    val binding: MyFilterFragmentBinding by viewBinding(MyFilterBindingFactory)
    private val toolbarHelper = TypedHolder(16, 0)
    @Inject
    lateinit var deviceConfigProvider: DeviceConfig
    /**
     * Set true by MyFilterUiStateCollector just before it dismisses after a save. The navigation
     * button dismisses with it still false, and onDismiss tracks that case.
     */
    var dismissedByUser = false

    val viewModel: MyFilterViewModel by viewModels()

    @Inject
    lateinit var notifier: BannerHelper

    lateinit var adapter: OrderAdapter
    override val layoutResId: Int?
        get() = 2131558657

    override val trackingScreenName: String?
        get() = toolbarHelper.titleText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page fills the window over the filter sheet, as the sheet's own pages do.
        setStyle(STYLE_NORMAL, R.style.AppThemeFullScreenDialogFragment)
        val isTablet = deviceConfigProvider.isTablet
        lifecycle.addObserver(DeviceConfigObserver(isTablet, this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only dismissals other than the one after a save are tracked: a MyFilterTracker event and
        // a GaEvent2 on the tracker's bus, both from the current tracker value.
        if (!dismissedByUser) {
            val tracker = viewModel.tracker.value
            MyFilterTracker.trackEvent(tracker, "catalog_filterMyfilter_back|catalog|filter|Event - Catalog - Filter")
            val evt = GaEvent2(
                ScreenNames.FILTER,
                EventElement.MY_FILTER,
                tracker.getEventContext(),
                4,
            )
            tracker.trackingBus.track(evt)
        }
    }

    /** A tapped size flips its selection in its garment; the button saves the selection. */
    override fun onSizeValueSelected(value: MyFilterValueUiModel) {
        // Nothing happens before garments load. Matching is by identity, so value must be the
        // instance from the latest state: the toggled size becomes a new copy, while unchanged
        // sizes keep their instances.
        val garments = viewModel.uiState.value.garments ?: return
        viewModel.setGarments(garments.map { garment ->
            garment.copy(sizes = garment.sizes.map { if (it === value) it.copy(selected = !it.selected) else it })
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {


            // The toolbar must be stored first, since every call below reaches it through
            // getToolbar().
            toolbarHelper.value = toolbar
            toolbarHelper.setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
            toolbarHelper.getToolbar().setTitle(getString(2131952023))
            toolbarHelper.getToolbar().setActionText(getString(2131952029))
            toolbarHelper.getToolbar().setNavigationOnClickListener { this@MyFilterFragment.dismiss() }
            toolbarHelper.getToolbar().setActionOnClickListener {
                viewModel.resetMyFilter()
            }
            button.setOnClickListener {
                viewModel.saveMyFilter()
            }
            ErrorView.setActionListeners(errorView, {
                viewModel.resetMyFilter()
            })


            // The adapter receives this fragment, which implements MyFilterListener.
            adapter = OrderAdapter(this@MyFilterFragment)
            recyclerView.layoutManager =
                LinearLayoutManager(context)
            recyclerView.adapter = adapter

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs while the view is at least STARTED, is cancelled below that, and
                // restarts from the latest state when the view returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect(MyFilterUiStateCollector(0, this@MyFilterFragment))
                }

            }
        }
    }
}
