package app.ui.address

import app.account.ReferenceAction
import app.listeners.SwitchingClickListener
import androidx.core.view.ViewCompat
import account.address2.AddressHeader
import app.ui.recycler.BaseViewHolder
import android.view.View
import android.widget.TextView

class AddressViewHolder(val callback: ReferenceAction, view: View) : BaseViewHolder(view) {

    val titleView: TextView = view.findViewById(2131363303)

    init {
        ViewCompat.setAccessibilityHeading(titleView, true)
    }

    override fun bind(data: Any) {
        // The cast throws ClassCastException if this holder is bound to any model other than
        // AddressHeader.
        val addressHeader = data as AddressHeader
        // A new listener is set on every bind, replacing the one from the previous item.
        val editClickListener = SwitchingClickListener(13, this)
        titleView.setOnClickListener(editClickListener)
    }
}
