package app.ui.recycler

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates a row for this parent (SizeAdapter, OrderAdapter): BaseListAdapter.inflate2 as an extension. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = BaseListAdapter.inflate2(this, layoutRes)
