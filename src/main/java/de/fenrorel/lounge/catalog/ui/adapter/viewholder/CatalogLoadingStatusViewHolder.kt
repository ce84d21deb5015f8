/*
 * Renders the footer row of the catalog list: a progress view while loading, otherwise a message,
 * plus a retry button whose visibility the caller decides.
 */
package de.fenrorel.lounge.catalog.ui.adapter.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.fenrorel.lounge.catalog.R

import zloungex.setVisibility

class CatalogLoadingStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val retryButton = itemView.findViewById<View>(R.id.catalog_loading_status_retry)
    private val progressView = itemView.findViewById<View>(R.id.catalog_loading_status_progress)
    private val messageTextView = itemView.findViewById<TextView>(R.id.catalog_loading_status_text)

    fun bind(isLoading: Boolean, isRetryVisible: Boolean, retryListener: View.OnClickListener) {
        retryButton.setVisibility(isRetryVisible)
        progressView.setVisibility(isLoading)
        // Progress and message are mutually exclusive, so exactly one of them is shown per bind.
        messageTextView.setVisibility(!isLoading)

        // The listener is set on every bind because holders are recycled between rows.
        retryButton.setOnClickListener(retryListener)
    }

    companion object {
        fun create(viewGroup: ViewGroup): CatalogLoadingStatusViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.catalog_item_loading_status, viewGroup, false)
            return CatalogLoadingStatusViewHolder(view)
        }
    }
}
