/*
 * Shows every SortType as a selectable list in a dialog and applies the chosen one to the parent
 * CatalogFragment. onViewCreated picks the starting sort and builds the RecyclerView and adapter;
 * onStart then hands that sort to SortPresenter, attaches this view and shows the presenter's
 * rows, so the adapter must exist before onStart runs. A tap goes through presenter.selectSort,
 * which redraws the rows and calls setSortType only when the sort changed. onStop detaches the
 * presenter again.
 */
package app.catalog2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.ArgumentDelegate
import app.catalog.uimodel.SortUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import impression.tracking.SeparatorItemDecoration
import javax.inject.Inject
import sorting.SortDataSource
import app.di3.EvaluationFactory as Analytics
import ui.selection.SelectionListAdapter

class SortDialogFragment : InjectedFragment(), CatalogSortView {

    companion object

    @Inject
    lateinit var presenter: SortPresenter

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var sortDataSource: SortDataSource

    private val initialSort: SortType? by ArgumentDelegate(null, null, SortType::class.java, true)

    private val isCrossCampaignFilter: Boolean by ArgumentDelegate(
        null,
        null,
        Boolean::class.javaObjectType,
        false,
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var sortAdapter: SelectionListAdapter

    private val listener by lazy {
        (parentFragment as? CatalogSortListener) ?: throw IllegalStateException(
            """
            Neither a parent nor target fragment implements CatalogSortListener. 
            Please make sure, you either use setTargetFragment() or DialogFragment is attached as
            a child to a Fragment which implements CatalogSortListener!
            """.trimIndent()
        )
    }

    /**
     * Set in onViewCreated and read in onStart, which the fragment lifecycle runs afterwards.
     */
    private lateinit var currentSort: SortType

    override val layoutRes: Int? = R.layout.fragment_catalog_sort

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.UserProfile_Dialog_Arrow_BackgroundDim)
    }

    override fun onStart() {
        super.onStart()

        // Seeding selectedSort before buildSortItems makes the row for currentSort the one marked
        // selected.
        presenter.selectedSort = currentSort
        presenter.attachView(this)

        val paymentMethods = presenter.buildSortItems()

        showItems(paymentMethods)
    }

    override fun onStop() {
        // Detaching here pairs with attaching in onStart, so each restart reattaches and rebuilds
        // the rows.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an initial sort the first sort type is preselected
        currentSort = initialSort ?: sortDataSource.let { SortType.entries.first() }
        recyclerView = view.findViewById(R.id.recycler_sort)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SeparatorItemDecoration(context, R.drawable.list_divider, 1)
            )

            // The cast holds because every row comes from SortPresenter.buildSortItems, which
            // makes only SortUiModel items.
            sortAdapter = SelectionListAdapter { presenter.selectSort((it as SortUiModel).sortType) }

            adapter = sortAdapter
        }
    }

    override fun showItems(sortItems: ArrayList<*>) {
        // Null entries in the untyped list are dropped before the adapter gets them.
        sortAdapter.setItems(sortItems.filterNotNull())
    }

    override fun setSortType(sortType: SortType) {
        // Requires this dialog to be a child of a CatalogFragment; any other or missing parent
        // makes the cast throw. The new sort is stored before resetCatalog is called.
        val catalogFragment = parentFragment as CatalogFragment
        catalogFragment.viewModel.sortType = sortType
        catalogFragment.viewModel.resetCatalog()
    }
}
