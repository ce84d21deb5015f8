/*
 * Shows the color filter as a list of colors and keeps the selection in ColorFilterViewModel.
 * inflateContent must run before onViewCreated, since it sets binding. onViewCreated then wires
 * the RecyclerView and pushes each state's color list into the adapter while the view is started.
 * onStart copies the stored color filter from filterModel into the view model's state once
 * restorePending is set. onClearFilters works on the same colorFilter and filterModel.
 */
package app.filters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PluggableBindingAdapter
import app.catalog.binding.AlertListBinding
import app.filters.FilterData
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.ColorFilterViewModel
import impression.tracking.SeparatorItemDecoration
import kotlinx.coroutines.launch

class ColorFilterFragment : FilterFragment(), FilterData {

    override val titleResId: Int = 2131952067
    val viewModel: ColorFilterViewModel by viewModels()
    lateinit var binding: AlertListBinding
    /**
     * Built lazily on first access, and each item's view model comes from the ColorItemViewModel
     * constructor reference.
     */
    private val adapter by lazy { PluggableBindingAdapter(::ColorItemViewModel) }

    override fun setupSelection(enabled: Boolean) {}

    override fun trackFilterOpen() {
        filterTracker.trackFilterOpened(FilterType.COLOR)
    }

    // Clears every selected color, stores the result and refreshes the item count
    override fun onClearFilters() {
        val model = viewModel
        val colorFilter = model.colorFilter
        // Each entry is copied with isSelected false. A null list stays null.
        val resetData = model.colorFilter.colorModelDataList?.map { it.copy(isSelected = false) }
        // Both the per-entry flags and colorSelection are reset, so neither can keep an old
        // choice.
        model.colorFilter = colorFilter.copy(colorModelDataList = resetData, colorSelection = null)
        val current = model.colorFilter
        val filterModel = model.filterModel
        // The cleared filter must be in filterModel before requestCount, or the count would still
        // reflect the old selection.
        filterModel.colorFilter = current
        model.applyColorFilter()
        model.requestCount(filterModel, 0L)
        filterTracker.trackFilterReset(FilterType.COLOR, null)
    }

    override fun onApply() {
        filterTracker.trackFilterApply(FilterType.COLOR, filterUiModelOrThrow, campaignId = campaignId, offerCount = filterTotalItemsCount)
    }

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout's root and not the container.
        val binding = inflater.inflate(R.layout.alert_list, container, false)
        container.addView(binding)
        this.binding = AlertListBinding.bind(binding)
        return binding
    }

    override fun onStart() {
        super.onStart()
        // The count falls back from filterTotalItemsCount to the UI model's itemCount, then to 0.
        // filterUiModelOrThrow is read only when the first value is null.
        val itemCount = filterTotalItemsCount ?: filterUiModelOrThrow.itemCount ?: 0
        if (viewModel.restorePending) {
            // requireNotNull throws IllegalArgumentException when filterModel holds no color
            // filter.
            viewModel.colorFilter = requireNotNull(viewModel.filterModel.colorFilter)
            val colorData = viewModel.colorFilter.colorModelDataList
            if (colorData != null) {
                val state = viewModel.mutableState
                state.value = state.value.copy(
                    colorDataList = colorData,
                    totalItemCount = itemCount,
                )

                // The flag is cleared only when a color list was present, so a null list leaves
                // the restore to be tried again on the next onStart.
                viewModel.restorePending = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A ClassCastException is thrown here if the layout's container view is not a
            // RecyclerView.
            val container = container as RecyclerView
            container.layoutManager = LinearLayoutManager(activity)
            container.adapter = adapter
            val context = requireContext()
            container.addItemDecoration(SeparatorItemDecoration(context, R.drawable.filter_separator, 1))
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED. It is cancelled on stop
                // and restarted on the next start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        // States whose colorDataList is null leave the adapter's current items
                        // unchanged.
                        it.colorDataList?.let { adapter.updateAdapterData(it) }
                    }
                }
            }
        }
    }
}
