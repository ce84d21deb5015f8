/*
 * Creates one holder type for all rows, chosen by the constructor's viewType rather than the
 * per-row value that RecyclerView passes in: 0 gives an inline alert message row, and any other
 * value gives a text and phone code row.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.linkify.TextAndPhoneCodeViewHolder
import app.ui.recycler.ViewHolderListAdapter

class OrderMessageAdapter(private val viewType: Int, items: List<Any>) : ViewHolderListAdapter(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (this.viewType == 0) {
        GenericViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.order_message_layout, parent, false),
                1
        )
    } else {
        TextAndPhoneCodeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_text_and_phone_code, parent, false)
        )
    }
}
