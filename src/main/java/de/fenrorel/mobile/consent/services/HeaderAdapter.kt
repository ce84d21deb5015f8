/*
 * Supplies a RecyclerView with a single header row built from the CategoryData it holds, and
 * passes select-all switch changes outward. Each HeaderView it creates gets this adapter as its
 * listener, so a user flip travels from HeaderView to onSelectAllToggled here and then to the
 * optional outer Listener. updateHeader replaces the stored data and rebinds row 0.
 */
package de.fenrorel.mobile.consent.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class HeaderAdapter(
    private var categoryData: CategoryData,
    private val listener: Listener?,
) : RecyclerView.Adapter<HeaderAdapter.ViewHolder>(), HeaderView.Listener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = HeaderView(LayoutInflater.from(parent.context), parent)
        view.attachListener(this)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bind(categoryData)
    }

    /**
     * Always exactly one row, so position 0 is the only position bind or notifyItemChanged ever
     * needs.
     */
    override fun getItemCount(): Int = 1

    fun updateHeader(categoryData: CategoryData) {
        this.categoryData = categoryData
        notifyItemChanged(0)
    }

    override fun onSelectAllToggled(allEnabled: Boolean) {
        // With a null listener the change is silently dropped.
        listener?.onSelectAllToggled(allEnabled)
    }

    interface Listener {

        fun onSelectAllToggled(allEnabled: Boolean)
    }

    class ViewHolder(val view: HeaderView) : RecyclerView.ViewHolder(view.rootView)
}
