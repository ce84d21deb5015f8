/*
 * Base for view holders that receive one item per bind and keep their view's Context. Its attach,
 * detach and unbind hooks do nothing unless a subclass overrides them.
 */
package de.fenrorel.lounge.ui.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder<in T> : RecyclerView.ViewHolder {

    val context: Context

    constructor(itemView: View) : super(itemView) {
        context = itemView.context
    }

    abstract fun bind(item: T)

    open fun onAttached() {}

    open fun onDetached() {}

    open fun unbind() {}

}
