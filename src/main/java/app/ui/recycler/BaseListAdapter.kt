/*
 * Holds the list behind a RecyclerView adapter. Either constructor or setItems fills items, and
 * getItem and getItemCount read it, so subclasses only create and bind holders.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ItemProvider {
    val items = LinkedList<Any>()

    constructor()

    constructor(items: List<Any>) {
        this.items.addAll(items)
    }

    /**
     * Replaces the whole list and notifies a full change, so every visible row rebinds. An empty
     * list clears the view.
     */
    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * A position outside 0 until size throws IndexOutOfBoundsException.
     */
    override final fun getItem(position: Int): Any = items[position]

    override final fun getItemCount(): Int = items.size

    companion object {
        @JvmStatic
        fun inflate2(parent: ViewGroup, layoutRes: Int): View {
            // Passing false uses the parent's layout params but leaves adding the view to
            // RecyclerView.
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
}
