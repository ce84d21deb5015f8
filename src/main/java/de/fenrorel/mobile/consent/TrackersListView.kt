/*
 * Shows one consent category and its trackers in a list, under a toolbar that navigates up. bind
 * turns each CategoryUiState into a render step. Initial builds the toolbar and a ConcatAdapter of
 * a header and the services. SelectAll and TrackerToggled update those adapters in place. Because
 * the adapters are lateinit, Initial must be bound before either update state, or accessing them
 * fails. User toggles from the header and the service rows come back through the listener methods
 * and go to the view model as accept or reject calls.
 */
package de.fenrorel.mobile.consent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import de.fenrorel.mobile.consent.services.CategoryData
import de.fenrorel.mobile.consent.services.CategoryUiState
import de.fenrorel.mobile.consent.services.HeaderAdapter
import de.fenrorel.mobile.consent.services.ServicesAdapter
import de.fenrorel.mobile.consent.services.TrackersViewModel
import app.campaign2.CampaignUtils

@SuppressLint("NotifyDataSetChanged")
class TrackersListView internal constructor(
    private val viewModel: TrackersViewModel,
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
) : ObservableZView<TrackersListView.Listener>(),
    HeaderAdapter.Listener,
    ServicesAdapter.Listener {

    interface Listener {
        fun onUpNavigation()
    }

    /**
     * Must come before the toolbar property. Kotlin runs initializers in declaration order, and
     * findViewById needs rootView.
     */
    init {
        rootView = layoutInflater.inflate(R.layout.consent_lame_layout_001a, parent, false)
    }

    private val toolbar: Toolbar = findViewById(R.id.toolbar)

    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var servicesAdapter: ServicesAdapter

    private fun renderInitialState(categoryData: CategoryData) {
        toolbar.title = categoryData.name
        toolbar.navigationIcon =
            CampaignUtils.getDrawable(toolbar.rootView.context, R.drawable.ds_ic_navigation_chevron_left)
        toolbar.setNavigationOnClickListener {
            // Notifies every registered listener of the up navigation.
            listeners.forEach(Listener::onUpNavigation)
        }
        val list = findViewById<RecyclerView>(R.id.list)
        headerAdapter = HeaderAdapter(categoryData, this)
        servicesAdapter = ServicesAdapter(categoryData.trackers)
        servicesAdapter.attachListener(this)
        val adapter = ConcatAdapter(headerAdapter, servicesAdapter)
        list.adapter = adapter
        // The check avoids stacking a second divider if Initial is bound again. An index of -1
        // appends the decoration.
        if (list.itemDecorationCount == 0) list.addItemDecoration(y_2(rootView.context), -1)
    }

    private fun renderSelectAllState(categoryData: CategoryData) {
        headerAdapter.updateHeader(categoryData)
        servicesAdapter.updateTrackers(categoryData.trackers)
    }

    private fun renderTrackerToggledState(categoryData: CategoryData, index: Int) {
        headerAdapter.updateHeader(categoryData)
        // The index must be valid in categoryData.trackers. Only that row and the header are
        // refreshed.
        servicesAdapter.updateTracker(index, categoryData.trackers[index])
    }

    internal fun bind(state: CategoryUiState) {
        when (state) {
            is CategoryUiState.Initial -> renderInitialState(state.categoryData)
            is CategoryUiState.SelectAll -> renderSelectAllState(state.categoryData)
            is CategoryUiState.TrackerToggled -> renderTrackerToggledState(state.categoryData, state.index)
        }
    }

    /**
     * The header's select-all switch: true accepts every tracker and false rejects them all.
     */
    override fun onSelectAllToggled(shouldHaveAllSelected: Boolean) {
        if (shouldHaveAllSelected) {
            viewModel.acceptAll()
        } else {
            viewModel.rejectAll()
        }
    }

    /**
     * The row index is passed unchanged, so it has to match the tracker's position in the list.
     */
    override fun onServiceToggled(isChecked: Boolean, index: Int) {
        if (isChecked) {
            viewModel.acceptTracker(index)
        } else {
            viewModel.rejectTracker(index)
        }
    }
}
