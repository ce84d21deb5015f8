/*
 * Shows a list of tracker states in a RecyclerView, one ServiceItemView per row, and passes each
 * row's switch toggle on to a single outside listener. The adapter keeps its own mutable list,
 * which updateTracker and updateTrackers replace and then signal to the RecyclerView. Each new row
 * view reports to the adapter, which forwards to whatever listener is attached.
 */
package de.fenrorel.mobile.consent.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ServicesAdapter(data: List<TrackerUiState>) : RecyclerView.Adapter<ServicesAdapter.ViewHolder>(),
    ServiceItemView.Listener {

    class ViewHolder(val view: ServiceItemView) : RecyclerView.ViewHolder(view.rootView)

    interface Listener {
        fun onServiceToggled(isChecked: Boolean, servicePosition: Int)
    }

    /**
     * A separate copy, so later updates never change the list the caller passed in.
     */
    private val trackersUiState = data.toMutableList()
    /**
     * Stays null until attachListener is called; toggles before that are silently dropped.
     */
    private var listener: Listener? = null

    fun attachListener(listener: Listener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = trackersUiState.size

    override fun toggleSwitched(isChecked: Boolean, servicePosition: Int) {
        listener?.onServiceToggled(isChecked, servicePosition)
    }

    /**
     * Position must lie in 0 until size, or the list assignment throws.
     */
    fun updateTracker(position: Int, trackerUiState: TrackerUiState) {
        trackersUiState[position] = trackerUiState
        notifyItemChanged(position)
    }

    fun updateTrackers(trackers: List<TrackerUiState>) {
        trackersUiState.clear()
        trackersUiState.addAll(trackers)
        notifyItemRangeChanged(0, trackers.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(trackersUiState[position]) {
            // The row gets its own position so toggleSwitched can report which tracker changed.
            holder.view.bind(position, this, isEnabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val serviceItemView = ServiceItemView(layoutInflater, parent)
        serviceItemView.attachListener(this)
        return ViewHolder(serviceItemView)
    }
}
