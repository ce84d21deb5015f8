/*
 * Binds an address header row: the title view is marked as an accessibility heading once, at
 * construction, and each bind gives the title a fresh click listener built from code 13 and this
 * holder.
 */
package app.ui.address

import app.listeners.SwitchingClickListener
import androidx.core.view.ViewCompat
import account.address2.AddressHeader
import app.multiadapter.BaseViewHolder
import uimodel.IdentifiableUiModel
import android.view.View
import android.widget.TextView

class AddressViewHolder(val callback: () -> Unit, view: View) : BaseViewHolder(view) {

    val titleView: TextView = view.findViewById(2131363303)

    init {
        ViewCompat.setAccessibilityHeading(titleView, true)
    }

    override fun bind(data: IdentifiableUiModel) {
        // Throws ClassCastException when the bound item is not an AddressHeader.
        val addressHeader = data as AddressHeader
        val editClickListener = SwitchingClickListener(13, this)
        titleView.setOnClickListener(editClickListener)
    }
}
