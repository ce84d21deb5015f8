/*
 * Backs the category rows of the list by binding each Category to a CategoryItemView, with a state
 * read from the ConsentManager, and forwarding row events to one attached Listener. Each row view
 * it creates is subscribed to this adapter. The adapter turns the row's toggle and preferences
 * callbacks into the Listener's calls, swapping the order of the toggle arguments. Events are
 * dropped while no Listener is attached.
 */
package de.fenrorel.mobile.consent.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.ConsentManager
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

internal class CategoriesAdapter(
    private val categories: List<Category>,
    private val consentRepository: ConsentManager,
    private val uiSettings: ConsentUiSettings
) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>(),
    CategoryItemView.Listener {

    /**
     * Only one listener is kept; a later attachListener call replaces it.
     */
    private var listener: Listener? = null
    fun attachListener(listener: Listener) {
        this.listener = listener
    }

    override fun onSetPreferencesClicked(category: Category) {
        listener?.onSetPreferencesClicked(category)
    }

    override fun onToggleSwitched(category: Category, isEnabled: Boolean) {
        listener?.onCategoryToggled(isEnabled, category)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bind(
            category = categories[position],
            state = getCategoryState(categories[position].id),
            setPreferencesLabel = uiSettings.seeTrackersButton
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val childView = CategoryItemView(layoutInflater, parent)
        childView.attachListener(this)
        return ViewHolder(childView)
    }

    /**
     * Consent is checked first, so a category reported as both consented and denied shows
     * ALL_ACCEPTED. One that is neither shows SOME_REJECTED, which the row renders as a chevron
     * instead of a switch.
     */
    private fun getCategoryState(categoryId: String): CategoryState {
        val isConsented = consentRepository.isCategoryConsented(categoryId)
        val isDenied = consentRepository.isCategoryDenied(categoryId)
        return when {
            isConsented -> CategoryState.ALL_ACCEPTED
            isDenied -> CategoryState.ALL_REJECTED
            else -> CategoryState.SOME_REJECTED
        }
    }

    class ViewHolder(val view: CategoryItemView) : RecyclerView.ViewHolder(view.rootView)

    interface Listener {
        fun onCategoryToggled(isEnabled: Boolean, category: Category)
        fun onSetPreferencesClicked(category: Category)
    }
}
