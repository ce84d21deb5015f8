/*
 * Sort picker. onCreate reads the initial sort and the cross-campaign flag from the arguments.
 * onViewCreated settles currentSort, styles the dialog window and builds the list. onStart hands
 * currentSort to SortPresenter, attaches this view and shows the presenter's items, and onStop
 * detaches it. setSortType writes a chosen sort into the parent CatalogFragment's view model.
 */
package app.catalog2

import app.async.ArgumentDelegate as BundleArgument
import app.catalog.uimodel.SortUiModel
import app.di3.EvaluationFactory as SortTracker
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import app.sizepicker.LazyProvider
import ui.selection.SelectionListAdapter
import sorting.SortDataSource
import impression.tracking.SeparatorItemDecoration
import java.util.ArrayList
import javax.inject.Inject

class SortDialogFragment2 :
  BaseHiltFragment(),
  CatalogSortView {
  override val layoutRes: Int?
    @LayoutRes get() = R.layout.dialog_sort

  @Inject lateinit var sortTracker: SortTracker
  @Inject lateinit var sortDataSource: SortDataSource
  @Inject lateinit var presenter: SortPresenter

  private var initialSort: SortType? by BundleArgument(null, null, SortType::class.java, true)
  private var isCrossCampaignFilter: Boolean by BundleArgument(null, null, Boolean::class.javaObjectType, false)

  val lazyDependency = lazy(LazyProvider(8, this))

  /**
   * Set in onViewCreated and read in onStart; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentSort: SortType

  private lateinit var sortAdapter: SelectionListAdapter
  private lateinit var recyclerView: RecyclerView

  override fun onCreate(savedInstanceState: Bundle?) {
    val arguments = requireArguments()
    // The typed getParcelable is used only above API 33; at 33 and below, the deprecated untyped
    // call reads the same key.
    initialSort = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
      arguments.getParcelable("initialSort", SortType::class.java)
    } else {
      @Suppress("DEPRECATION")
      arguments.getParcelable<SortType>("initialSort")
    }
    // A missing key reads as false.
    isCrossCampaignFilter = requireArguments().getBoolean("isCrossCampaignFilter")
    super.onCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    // onViewCreated runs before onStart, so currentSort is already set here.
    presenter.selectedSort = currentSort
    presenter.attachView(this)
    showItems(presenter.buildSortItems())
  }

  override fun showItems(items: ArrayList<*>) {
    // Null entries are dropped before the items reach the adapter.
    sortAdapter.setItems(items.filterNotNull())
  }

  override fun onStop() {
    // Detaching before super.onStop mirrors attaching after super.onStart.
    presenter.detachView()
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Without an initial sort the first sort type is used; the data source has to be injected by then.
    currentSort = initialSort ?: run {
      sortDataSource
      SortType.entries.first()
    }
    dialog?.window?.apply {
      setGravity(Gravity.END or Gravity.TOP)
      // A zero color is fully transparent, so the window draws no background of its own.
      setBackgroundDrawable(ColorDrawable(0))
    }
    // A tap on the root view dismisses the dialog.
    view.setOnClickListener { dismiss() }

    recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(SeparatorItemDecoration(context, R.drawable.divider_grey_transparent, 1))
    }

    // Each clicked item is cast to SortUiModel, and its sort type is passed to the presenter.
    sortAdapter = SelectionListAdapter { presenter.selectSort((it as SortUiModel).sortType) }
    recyclerView.adapter = sortAdapter
  }

  /**
   * The parent must be a CatalogFragment, or this cast throws.
   */
  override fun setSortType(sortType: SortType) {
    (parentFragment as CatalogFragment).viewModel.apply {
      this.sortType = sortType
      // After the new sort is set, the screen view is tracked again.
      trackScreenView()
    }
  }

  companion object
}
