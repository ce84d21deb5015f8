/*
 * Inflates the category_header layout and shows a category's description and select-all switch
 * from CategoryData. bind fills the views and installs a fresh switch listener, which sends each
 * user flip to every registered Listener. HeaderAdapter is the one shown registering.
 */
package de.fenrorel.mobile.consent.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.mobile.consent.ObservableZView

internal class HeaderView(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : ObservableZView<HeaderView.Listener>() {

    private val description: TextView by zViewChild(R.id.categoryDescription)
    private val selectAllLabel: TextView by zViewChild(R.id.categorySelectAllLabel)
    private val toggle: SwitchCompat by zViewChild(R.id.categorySelectAllToggle)

    init {
        rootView = layoutInflater.inflate(R.layout.category_header, parent, false)
    }

    fun bind(categoryData: CategoryData) {
        // When the header is off, only the label and switch are hidden. The method returns before
        // the description text or the switch listener is touched.
        if (!categoryData.showHeader) {
            selectAllLabel.visibility = View.GONE
            toggle.visibility = View.GONE
            return
        }

        selectAllLabel.visibility = View.VISIBLE
        toggle.visibility = View.VISIBLE
        description.text = categoryData.description
        selectAllLabel.text = categoryData.selectAllToggleLabel
        // Clearing the listener first keeps the programmatic isChecked assignment below from being
        // reported back as a user toggle.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = categoryData.allEnabled
        toggle.setOnCheckedChangeListener { _, allEnabled ->
            listeners.forEach { it.onSelectAllToggled(allEnabled) }
        }
    }

    interface Listener {

        fun onSelectAllToggled(allEnabled: Boolean)
    }
}
