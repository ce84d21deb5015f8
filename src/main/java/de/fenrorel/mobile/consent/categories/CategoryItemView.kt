/*
 * Renders one category row with a title, a description, an underlined preferences label and either
 * a switch or a chevron, and passes row clicks and switch changes to its listeners. bind must run
 * for each category shown, since it replaces the click and switch listeners with ones that capture
 * that category, and the adapter reuses row views.
 */
package de.fenrorel.mobile.consent.categories

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.mobile.consent.ObservableZView
import de.fenrorel.mobile.consent.R
import de.fenrorel.mobile.userconsent.data.Category

internal class CategoryItemView(layoutInflater: LayoutInflater, parent: ViewGroup) :
    ObservableZView<CategoryItemView.Listener>() {

    private val title: TextView
    private val description: TextView
    private val setPreferences: TextView
    private val toggle: SwitchCompat
    private val chevron: ImageView

    init {
        rootView = layoutInflater.inflate(R.layout.multi_layer_category_item, parent, false)
        title = rootView.findViewById(R.id.multi_layer_category_title)
        description = rootView.findViewById(R.id.multi_layer_category_description)
        setPreferences = rootView.findViewById(R.id.multi_layer_category_set_preference)
        toggle = rootView.findViewById(R.id.multi_layer_category_toggle)
        chevron = rootView.findViewById(R.id.multi_layer_category_chevron)
    }

    /**
     * Hides the switch, so the row can only be opened, not toggled.
     */
    private fun showChevronInsteadOfToggle() {
        chevron.visibility = View.VISIBLE
        toggle.visibility = View.GONE
    }

    private fun turnToggleOff() {
        chevron.visibility = View.GONE
        toggle.visibility = View.VISIBLE
        toggle.isEnabled = true
        toggle.isChecked = false
    }

    private fun turnToggleOn() {
        chevron.visibility = View.GONE
        toggle.visibility = View.VISIBLE
        toggle.isChecked = true
        toggle.isEnabled = true
    }

    /**
     * Underlines the whole string, from index 0 to its length.
     */
    private fun String.underline(): SpannableString {
        val underlinedString = SpannableString(this)
        underlinedString.setSpan(UnderlineSpan(), 0, underlinedString.length, 0)
        return underlinedString
    }

    fun bind(category: Category, state: CategoryState, setPreferencesLabel: String) {
        rootView.setOnClickListener { handleSetPreferencesClick(category) }

        title.text = category.name
        description.text = category.description
        setPreferences.text = setPreferencesLabel.underline()
        // The old listener is removed before the checked state is set, so binding a row fires no
        // toggle event for it or for the category it showed before.
        toggle.setOnCheckedChangeListener(null)

        // Essential categories are always shown checked and disabled, whatever the state says.
        if (category.essential) {
            turnToggleOn()
            toggle.isEnabled = false
        } else {
            when (state) {
                CategoryState.ALL_ACCEPTED -> turnToggleOn()
                CategoryState.ALL_REJECTED -> turnToggleOff()
                CategoryState.SOME_REJECTED -> showChevronInsteadOfToggle()
            }
        }

        // Attached only after the state is set, so only user changes reach the listeners.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            for (listener in listeners) {
                listener.onToggleSwitched(category, isChecked)
            }
        }
    }

    /**
     * Notifies each listener; the whole row acts as the preferences link.
     */
    private fun handleSetPreferencesClick(category: Category) {
        for (listener in listeners) {
            listener.onSetPreferencesClicked(category)
        }
    }

    interface Listener {
        fun onSetPreferencesClicked(category: Category)
        fun onToggleSwitched(category: Category, isEnabled: Boolean)
    }
}
