/*
 * Shows a Compose-rendered list of sort options inside the frame supplied by the base fragment,
 * backed by a SortingFilterViewModel. binding is set only in inflateContent, so that must run
 * before onViewCreated reads it. Clearing selects the first option again, and applying reports the
 * selected sort type to the tracker.
 */
package app.filters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.catalog.uimodel.SortUiModel
import app.helpers.SharedHelpers
import app.helpers.SortingFilterOptions
import databinding.ComposeViewFragmentBinding
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import theme.AppTheme

class SortingFilterFragment : HiltComponentFragment() {
    private lateinit var binding: ComposeViewFragmentBinding
    private val viewModel: SortingFilterViewModel by viewModels()
    override val actionTextResId = R.string.view_products_action

    override fun onClearFilters() {
        // Treats index 0 as the default sort; an empty option list throws here, and the cast fails
        // if that item is not a SortUiModel.
        viewModel.selectOption(viewModel.state.value.sortOptions[0] as SortUiModel)
    }

    override fun onApply() {
        val tracker = viewModel.tracker.value
        val sortOptions = viewModel.state.value.sortOptions
        // first throws NoSuchElementException when no option is selected; if several are selected,
        // the earliest in list order is the one tracked.
        val chosenItem = sortOptions.first { (it as SortUiModel).isSelected } as SortUiModel
        tracker.trackSortingChanged(chosenItem.sortType)
    }

    override fun inflateContent(inflater: LayoutInflater, root: FrameLayout): View {
        // attachToRoot is false and the view is added by hand, so the binding wraps exactly this
        // inflated view.
        val view = inflater.inflate(R.layout.fragment_compose_view, root, false)
        root.addView(view)
        binding = ComposeViewFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition stays alive until the view tree's lifecycle is destroyed, not merely
        // until the view detaches from its window.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            // SortingFilterComposable's two kinds: the app theme around the option list.
            AppTheme(false) { SharedHelpers.SortingFilterOptions(viewModel) }
        }
        // A null item count is shown as 0.
        updateTotalItemsCount(filterUiModelOrThrow.itemCount ?: 0)
    }
}
