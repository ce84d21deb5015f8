package app.ui.base

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child of this view with the given id, or null; the served ViewBindings lookup in call form. */
fun View.findViewIn(id: Int): View? = ViewBindings.findChildViewById(this, id)

/** The child of this view with the given id as a [T], or null. */
fun <T : View> View.findChild(id: Int): T? = ViewBindings.findChildViewById(this, id)
