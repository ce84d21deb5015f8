package app.binding

import android.view.View

/** The binding of a list row's [view], built by [bind] on first use and kept for the holder's life. */
fun <T> viewBinding(view: View, bind: (View) -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { bind(view) }

/** The same binding for a holder that asks it from its own item view. */
@JvmName("itemViewBinding")
fun <T> View.viewBinding(bind: (View) -> T): Lazy<T> = viewBinding(this, bind)
