/*
 * Shows the material filter as a list inside the base filter screen, feeding
 * MaterialFilterViewModel state to a RecyclerView while the view is started. onViewCreated reads
 * binding, which inflateContent assigns, so inflateContent must run first. Clearing removes the
 * selection from both the view model's filter and the shared filter model, reapplies it and
 * requests a fresh count. Opening and applying only report tracking events.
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
import app.catalog.binding.AlertListBinding
import app.coroutines.lambda.StateHandler
import impression.tracking.SeparatorItemDecoration
import app.talvonex.FilterTracker
import app.multiadapter.BaseViewHolderListener as ResultMarker
import app.multiadapter.InjectorCompanion
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.MaterialFilterViewModel
import kotlinx.coroutines.launch

class MaterialFilterFragment : BaseFilterFragment(), ResultMarker {
    lateinit var binding: AlertListBinding

    override val titleResId: Int = 2131952583

    val filterViewModel: MaterialFilterViewModel by viewModels()

    companion object {
        const val HOST_ID: Int = 0
    }

    /**
     * Created on first use from a MaterialFilterAction built with this fragment. The cast fails if
     * that action does not return an InjectorCompanion.
     */
    val adapter by lazy { MaterialFilterAction(this, 0).invoke() as InjectorCompanion }

    fun onNavigationVisibilityChanged(visible: Boolean) {
    }

    override fun trackFilterOpen() {
        filterTracker.trackFilterOpened(FilterType.MATERIAL)
    }

    override fun onClearFilters() {
        with(filterViewModel) {
            // The deselected copy is stored in both the view model and filterModel, so the count
            // request below sees the cleared selection.
            val deselectedMaterial = materialFilter.copyWithoutSelection()
            materialFilter = deselectedMaterial
            filterModel.materialFilter = deselectedMaterial
            applyMaterialFilter()
            requestCount(filterModel, 0L)
        }
        filterTracker.trackFilterReset(FilterType.MATERIAL, null)
    }

    override fun onApply() {
        filterTracker.trackFilterApply(
            FilterType.MATERIAL,
            filterUiModelOrThrow,
            campaignId = campaignId,
            offerCount = filterTotalItemsCount,
        )
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: FrameLayout,
    ): View {
        val view = inflater.inflate(
            2131558613,
            container,
            false
        )
        // inflate was told not to attach, so the view is added to the container by hand.
        container.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a RecyclerView. It serves as both the binding's container and
        // the returned content.
        val recyclerView = view as RecyclerView
        binding = AlertListBinding(recyclerView, 1)
        return recyclerView
    }

    override fun onStart() {
        super.onStart()
        // Falls back from the last known total to the model's item count, then to 0. For example,
        // a null total with a model count of 42 gives 42.
        val previousTotalItemCount =
            filterTotalItemsCount ?: filterUiModelOrThrow.itemCount ?: 0
        // Restores the material selection from the filter model once.
        with(filterViewModel) {
            // Runs only while materialFilterIsRestored is true and clears the flag at the end, so
            // later starts skip this block.
            if (!materialFilterIsRestored) {
                return
            }
            // requireNotNull throws IllegalArgumentException if the filter model holds no material
            // filter.
            materialFilter = requireNotNull(filterModel.materialFilter)
            val materials = materialFilter.materialModelDataList
            // With a null list the state is left unchanged, but the flag is still cleared.
            if (materials != null) {
                mutableState.value = mutableState.value.copy(
                    materialDataList = materials,
                    totalItemCount = previousTotalItemCount,
                )
            }
            materialFilterIsRestored = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.container as RecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MaterialFilterFragment.adapter
            addItemDecoration(SeparatorItemDecoration(requireContext(), 2131230949, 1), -1)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below it, so state is only handled while the view is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterViewModel.state.collect(StateHandler(28, this@MaterialFilterFragment))
            }
        }
    }
}
