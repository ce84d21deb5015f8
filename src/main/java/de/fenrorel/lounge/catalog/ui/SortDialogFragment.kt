/*
 * Shows the sort options as a list in a bottom sheet and reports a newly chosen option back to the
 * target fragment. onCreate fills currentSort from the fragment arguments. onViewCreated builds
 * the adapter from every SortType value. A tap on a row selects it and tracks it. If the choice
 * differs from currentSort, it is returned through onActivityResult with request code 102, and
 * then the dialog closes.
 */
package de.fenrorel.lounge.catalog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.tracking.CatalogTracker
import de.fenrorel.lounge.catalog.ui.adapter.SortAdapter
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.di.DaggerCatalogComponent
import de.fenrorel.lounge.ui.base.BaseBottomSheetDialogFragment
import de.fenrorel.lounge.ui.base.RecyclerItemClickListener
import de.fenrorel.lounge.ui.view.VerticalNoLastDividerItemDecoration
import javax.inject.Inject

@FragmentWithArgs
class SortDialogFragment : BaseBottomSheetDialogFragment() {

    @Arg lateinit var currentSort: SortType

    @Inject lateinit var tracker: CatalogTracker

    private var recyclerView: RecyclerView? = null
    private lateinit var sortAdapter: SortAdapter

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun layoutId(): Int? = R.layout.sort_fragment_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills currentSort from the arguments. This must happen before initRecyclerView, which
        // reads currentSort.
        SortDialogFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, de.fenrorel.lounge.core.R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
    }

    private fun initRecyclerView(view: View) {
        val sortViewModels = sortTypes
        // The adapter starts with currentSort marked and later reports the tapped choice through
        // selectedSort.
        sortAdapter = SortAdapter(sortViewModels, currentSort)

        recyclerView = view.findViewById<RecyclerView>(R.id.sort_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
            addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) = handleSortClick(position)
            }))
            addItemDecoration(VerticalNoLastDividerItemDecoration(context, de.fenrorel.lounge.core.R.drawable.divider_grey))
        }
    }

    private fun handleSortClick(position: Int) {
        // Tracking fires on every tap, even when the option equal to currentSort is tapped again.
        sortAdapter.setSelected(position)
        tracker.trackSortEvent(sortAdapter.selectedSort)
        // Compares against the sort the dialog opened with, so tapping that sort again closes the
        // dialog without sending a result.
        if (isSortTypeChanged) {
            val bundle = Intent().apply { putExtra("intent_extra_sort_value", sortAdapter.selectedSort.name) }
            // The extra holds the name string of the enum constant. A target fragment must be set,
            // because the !! throws otherwise.
            targetFragment!!.onActivityResult(102, Activity.RESULT_OK, bundle)
        }
        dialog.dismiss()
    }

    private val sortTypes: List<SortViewModel>
        get() {
            // Makes one row per SortType constant, in declaration order. Only the row equal to
            // currentSort starts selected.
            return SortType.values().map {
                SortViewModel(
                    sortType = it,
                    title = getString(it.stringResId),
                    isSelected = it == currentSort
                )
            }
        }

    private val isSortTypeChanged: Boolean
        get() {
            return currentSort != sortAdapter.selectedSort
        }
}
