/*
 * Renders the header with the description, the select-all label and the switch, and passes user
 * changes of the switch to its listeners.
 */
package de.fenrorel.mobile.consent.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.mobile.consent.ObservableZView
import de.fenrorel.mobile.consent.R
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

internal class HeaderView(layoutInflater: LayoutInflater, parent: ViewGroup) :
    ObservableZView<HeaderView.Listener>() {

    private val description: TextView
    private val selectAllLabel: TextView
    private val toggle: SwitchCompat

    init {
        rootView = layoutInflater.inflate(R.layout.multi_layer_categories_header, parent, false)
        description = rootView.findViewById(R.id.multi_layer_categories_description)
        selectAllLabel = rootView.findViewById(R.id.multi_layer_categories_select_all_label)
        toggle = rootView.findViewById(R.id.multi_layer_categories_select_all_toggle)
    }

    fun bind(uiSettings: ConsentUiSettings, selectAll: Boolean) {
        description.text = uiSettings.editPreferencesDescription
        selectAllLabel.text = uiSettings.selectAllButton
        // The listener is removed while the checked state is set from selectAll. Otherwise a
        // rebind after a row toggle would send a select-all event, which would enable or disable
        // every category.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = selectAll
        toggle.setOnCheckedChangeListener(::handleSelectAllToggle)
    }

    /**
     * The button argument is unused; only the new checked value is passed on.
     */
    private fun handleSelectAllToggle(button: CompoundButton, isChecked: Boolean) {
        for (listener in listeners) {
            listener.onSelectAllToggled(isChecked)
        }
    }

    interface Listener {
        fun onSelectAllToggled(isChecked: Boolean)
    }
}
