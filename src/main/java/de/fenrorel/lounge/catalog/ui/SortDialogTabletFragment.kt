/*
 * Shows the sort options as a list in a dialog pinned to the top end of the window and reports a
 * newly chosen option to the target fragment. onCreate fills currentSort from the arguments.
 * onViewCreated positions the window and builds the adapter from every SortType value. A row tap
 * selects and tracks the option. If the choice differs from currentSort, it is returned through
 * onActivityResult with request code 102 before the dialog is dismissed.
 */
package de.fenrorel.lounge.catalog.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.tracking.CatalogTracker
import de.fenrorel.lounge.catalog.ui.adapter.SortAdapter
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.di.DaggerCatalogComponent
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import de.fenrorel.lounge.ui.base.RecyclerItemClickListener
import de.fenrorel.lounge.ui.view.VerticalNoLastDividerItemDecoration
import javax.inject.Inject

@FragmentWithArgs
class SortDialogTabletFragment : BaseDialogFragment() {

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
        // Fills currentSort from the arguments before the view code reads it.
        SortDialogTabletFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Anchors the dialog at the top end corner with a transparent background, so only the
        // layout's own content is drawn.
        dialog.window.apply {
            setGravity(Gravity.TOP or Gravity.END)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A tap on the root view that is not handled as a list row closes the dialog without a
        // result.
        view.setOnClickListener { dismiss() }
        initRecyclerView(view)
    }

    private fun initRecyclerView(view: View) {
        val sortViewModels = sortTypes
        // The adapter starts with currentSort marked and exposes the tapped choice as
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
        sortAdapter.setSelected(position)
        // Tracked on every tap, including a repeat tap on the current sort.
        tracker.trackSortEvent(sortAdapter.selectedSort)
        // Tapping the sort the dialog opened with again dismisses the dialog without sending a
        // result.
        if (isSortTypeChanged) {
            val bundle = Intent().apply { putExtra("intent_extra_sort_value", sortAdapter.selectedSort.name) }
            // Sends the name of the enum constant under intent_extra_sort_value. A target fragment
            // must be set, since the !! throws otherwise.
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
