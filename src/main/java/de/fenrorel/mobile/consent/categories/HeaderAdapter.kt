/*
 * Supplies the single header row above the category list and forwards changes to its select-all
 * switch to one attached Listener. The switch value is recomputed from the repository on each
 * bind.
 */
package de.fenrorel.mobile.consent.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.ConsentManager
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

internal class HeaderAdapter(
    private val uiSettings: ConsentUiSettings,
    private val repository: ConsentManager
) :
    RecyclerView.Adapter<HeaderAdapter.ViewHolder>(), HeaderView.Listener {

    private var listener: Listener? = null

    fun attachListener(listener: Listener) {
        this.listener = listener
    }

    override fun onSelectAllToggled(isChecked: Boolean) {
        listener?.onSelectAllToggled(isChecked)
    }

    /**
     * Always one row, which is why the list view can rebind it at position 0.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bind(
            uiSettings = uiSettings,
            selectAll =
                repository.consentCopyRepository.categories.all {
                    repository.isCategoryConsented(it.id)
                }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val childView = HeaderView(layoutInflater, parent)
        childView.attachListener(this)
        return ViewHolder(childView)
    }

    class ViewHolder(val view: HeaderView) : RecyclerView.ViewHolder(view.rootView)

    interface Listener {
        fun onSelectAllToggled(isChecked: Boolean)
    }
}
