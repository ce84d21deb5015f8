package app.filters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.FixedGridSpanSizeLookup
import app.coroutines.lambda.StateHandler
import app.di3.ExpandedFactory
import de.fenrorel.lounge.ui.util.KeyboardUtil as InputMethodModule
import support.ResultMarkerD
import app.multiadapter.InjectorCompanion
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.SizeFilterViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager
import kotlinx.coroutines.launch

/**
 * The size filter page: the sizes of the current filter in a grid, each size group under its
 * header; a tap toggles the size in [viewModel], which asks for the new result count. Its fields
 * are injected, and its filter model handed to the base, by [TracedHiltFragment].
 */
class SizeFilterFragment : TracedHiltFragment(), ResultMarkerD {

    lateinit var expandedFactory: ExpandedFactory

    lateinit var watchdog: Watchdog

    lateinit var keyboardUtil: InputMethodModule

    val viewModel: SizeFilterViewModel by viewModels()

    /** The size list's adapter, built on first use. */
    val adapterLazy = lazy(SectionLambda(this, 0))

    val adapter: InjectorCompanion
        get() = adapterLazy.value as InjectorCompanion

    /** The size grid and the text shown instead of it while the filter has no sizes (StateHandler's size branch). */
    lateinit var binding: SizeListBinding

    override fun onClearFilters() {
        viewModel.clearSelection()
        filterTracker.trackFilterReset(FilterType.SIZE, viewModel.filterModel)
    }

    override fun onApply() {
        filterTracker.trackFilterApply(FilterType.SIZE, viewModel.filterModel, viewModel.query, campaignId, filterTotalItemsCount)
    }

    /** Headers take the whole row; sizes share it (FixedGridSpanSizeLookup, kind 1). */
    override fun inflateContent(layoutInflater: LayoutInflater, containerView: FrameLayout): View {
        val recyclerView = RecyclerView(containerView.context)
        val layoutManager = FixedGridLayoutManager(SPAN_COUNT)
        layoutManager.spanSizeLookup = FixedGridSpanSizeLookup(this, layoutManager, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The size rows (SelectableTextViewHolder) hand a tapped value to this page (ActionClickListener, key 9).
        adapter.listener = this
        containerView.addView(recyclerView)
        val emptyView = TextView(containerView.context)
        emptyView.setText(R.string.filter_empty_results_error)
        emptyView.visibility = View.GONE
        containerView.addView(emptyView)
        binding = SizeListBinding(recyclerView, emptyView)
        return recyclerView
    }

    /** The page renders each state through StateHandler's size branch while it is at least started. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first state lists every size of the filter (no search query yet).
        viewModel.filterOptions()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(StateHandler(SIZE_STATE_KIND, this@SizeFilterFragment))
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 4

        /** Any kind outside StateHandler's 0 to 28 reaches its size branch. */
        private const val SIZE_STATE_KIND = 29
    }
}

/** The size page's two content views. */
class SizeListBinding(val recyclerView: RecyclerView, val emptyView: View)
