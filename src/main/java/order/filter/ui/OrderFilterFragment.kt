/*
 * Lists order date filters. When the view is created, it builds one entry per year plus an undated
 * entry and writes that list into the view model's state. It then renders whatever list the state
 * flow emits. A tap on a row goes through the adapter and view holder back into this fragment's
 * view model.
 */
package order.filter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.ViewCompat
import dates.DateFormatting
import de.fenrorel.lounge.order.impl.feature.R
import de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import viewbinding.viewBinding
import impression.tracking.SeparatorItemDecoration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

class OrderFilterFragment : HiltFragmentBase() {

    private val binding by viewBinding(FilterBindingFunction)

    internal val viewModel: OrderFilterViewModel by viewModels()
    /**
     * The view holder reads viewModel only when a row is tapped, so creating the adapter here does
     * not resolve the view model.
     */
    private val adapter = FilterAdapter(listener = this)

    val showsToolbar = true
    override val layoutRes: Int? get() = R.layout.order_filter_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(R.string.order_section_placed_on)

        binding.recycler.apply {
            this.adapter = this@OrderFilterFragment.adapter
            addItemDecoration(SeparatorItemDecoration(context, R.drawable.shelf_divider_recycler_view, 0))
            setHasFixedSize(true)
        }

        ViewCompat.setAccessibilityHeading(binding.title, true)

        // One filter per year from 2016 up to the current year, plus one without a date range
        val noDateFilter = OrderFilterUiModel(
            viewModel.resourceProvider.getString(R.string.order_filter_all_orders),
            null,
            null
        )
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // After reversal, the current year heads the list, 2016 is the last year, and the undated
        // filter closes the list.
        val yearFilters = (2016..currentYear).map { year ->
            OrderFilterUiModel(
                year.toString(),
                DateFormatting.formatDate(year, 0, 1),
                DateFormatting.formatDate(year, 11, 31)
            )
        }
        // update copies the current state, so navigationEvent and any other fields stay as they
        // were.
        viewModel.mutableState.update {
            it.copy(filterList = yearFilters.reversed() + listOf(noDateFilter))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again each time
            // it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    adapter.setItems(state.filterList)
                }
            }
        }
    }
}
