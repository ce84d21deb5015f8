/*
 * Shows the filter screen as a list of garment groups driven by a presenter, and reports how it
 * closed to its target fragment. In onCreate, arguments are injected before the presenter is
 * initialised with the filter model and any state saved under the bundle key. onViewCreated wires
 * the toolbar, save and reset actions, then attaches the view and records the open event. The
 * presenter pushes MyFilterViewState through onStateChanged, which caches it for saving and
 * refreshes the adapter. Size taps go back to the presenter through toggleValueSelection.
 */
package de.fenrorel.lounge.myfilter.ui

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.di.CatalogComponent
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.myfilter.tracking.MyFilterTracker
import de.fenrorel.lounge.myfilter.ui.recyclerview.MyFilterGarmentGroupsAdapter
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment
import de.fenrorel.lounge.ui.util.ViewUtil

import javax.inject.Inject

@FragmentWithArgs
class MyFilterFragment : BaseSingleContainerFragment(), MyFilterValueSelectionHandler, MyFilterView {

    /**
     * Latest state from the presenter. It stays null until the first onStateChanged; while it is
     * null, save does nothing and null is written when instance state is saved.
     */
    private var state: MyFilterViewState? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: View
    private lateinit var adapter: MyFilterGarmentGroupsAdapter

    /**
     * Filled from fragment arguments by MyFilterFragmentBuilder.injectArguments in onCreate, so it
     * must not be read before that call.
     */
    @Arg
    lateinit var filterModel: FilterViewModel

    @Inject
    internal lateinit var presenter: MyFilterPresenter

    @Inject
    lateinit var tracker: MyFilterTracker

    override fun layoutId(): Int? = R.layout.my_filter_fragment_layout

    override fun inject(componentProvider: CoreComponentProvider) {
        CatalogComponent.CatalogComponentBuilder(componentProvider.coreComponent)
            .buildComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before presenter.init, which reads filterModel.
        MyFilterFragmentBuilder.injectArguments(this)
        // Uses the same key as onSaveInstanceState. On a fresh start the bundle is null, so the
        // presenter gets no saved state.
        presenter.init(filterModel, savedInstanceState?.getParcelable("lounge.filters.my_filter"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.my_filter_recycler_view)
        progressBar = view.findViewById(R.id.my_filter_progress_bar)

        view.findViewById<ImageView>(R.id.filter_toolbar_back).apply {
            // Both flags are false, so close takes the cancel path and tracks the close event.
            setOnClickListener { close(false, false) }
            setImageDrawable(ViewUtil.getToolbarUpArrow(resources, true))
        }

        view.findViewById<TextView>(R.id.filter_toolbar_title)
            .setText(de.fenrorel.lounge.core.R.string.filters_title_my_filter)

        view.findViewById<View>(R.id.my_filter_save)
            .setOnClickListener {
                // If no state or garments have arrived yet, the tap is ignored and no save event
                // is tracked. The full list goes to the tracker, which does its own filtering for
                // selected sizes.
                state?.garments?.run {
                    presenter.saveSelection(this)
                    tracker.trackMyFilterSaveMyFilterEvent(this)
                }
             }

        view.findViewById<TextView>(R.id.filter_toolbar_reset)
            .setOnClickListener {
                presenter.resetAllValues()
                tracker.trackMyFilterResetEvent()
            }

        view.requestFocus()

        adapter = MyFilterGarmentGroupsAdapter(this)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Attaching after the adapter is assigned means any state pushed during attach finds the
        // lateinit adapter already set.
        presenter.attachView(this)
        tracker.trackMyFilterOpenEvent()
    }

    override fun onStateChanged(state: MyFilterViewState) {
        this.state = state
        // A null garments list still replaces the cached state but leaves the adapter's current
        // items in place.
        state.garments?.let { adapter.setItems(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so each view lifetime is attached exactly once.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("lounge.filters.my_filter", state)
    }

    override fun toggleValueSelection(myFilterValue: MyFilterValueViewModel) {
        presenter.toggleSizeSelection(myFilterValue)
    }

    /**
     * Returns early once the fragment manager has saved state, because popping the back stack then
     * throws. Saved wins over reset, so (true, true) reports RESULT_OK. The target fragment is
     * notified only if one is set, but the pop happens either way. Only the cancel path tracks the
     * close event.
     */
    override fun close(isSaved: Boolean, isReset: Boolean) {
        val fragmentManager = requireFragmentManager()
        if (fragmentManager.isStateSaved) return
        targetFragment?.let {
            when {
                isSaved -> it.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                isReset -> it.onActivityResult(targetRequestCode, 103, null)
                else -> {
                    it.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
                    tracker.trackMyFilterCloseEvent()
                }
            }
        }
        requireFragmentManager().popBackStackImmediate()
    }

    override fun enableProgress(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
